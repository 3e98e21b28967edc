package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.tgtg.R;

/**
 * Binds a one-button layout. The root is a FrameLayout in slot 0.
 */
public final class ButtonBindingImpl extends ButtonBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    // The button id takes slot 1, so the array size is 2.
    viewIdMap.put(R.ViewIds.button, 1);
  }

  public long dirtyFlags = -1;

  public ButtonBindingImpl(View root) {
    this(root, androidx.databinding.i_2.u(root, 2, null, viewIdMap));
  }

  private ButtonBindingImpl(View root, Object[] bindings) {
    super((Object) null, root, (TextView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    s();
  }

  @Override
  public final void n() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean q() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void s() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    x();
  }

  @Override
  public final boolean v(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
