package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

/**
 * Binds the empty state. It has no variables, so only the initial pass occurs.
 */
public final class EmptyStateBindingImpl extends EmptyStateBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    // The title and body take slots 1 and 2 and the root takes slot 0, which gives the array size
    // of 3.
    viewIdMap.put(R.ViewIds.itemListEmptyTitleTv, 1);
    viewIdMap.put(R.ViewIds.itemListEmptyBodyTv, 2);
  }

  public long dirtyFlags = -1;

  public EmptyStateBindingImpl(View root) {
    this(root, androidx.databinding.i_2.u(root, 3, null, viewIdMap));
  }

  private EmptyStateBindingImpl(View root, Object[] bindings) {
    super((Object) null, root, (ConstraintLayout) bindings[0]);
    // The title and body are resolved into locals only, so callers cannot reach them through this
    // binding.
    TextView bodyView= (TextView) bindings[2];
    TextView titleView= (TextView) bindings[1];
    rootLayout.setTag(null);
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
