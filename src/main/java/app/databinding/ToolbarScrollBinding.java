/*
 * Concrete binding for a toolbar over a scroll view. The ID table feeds a seven-slot array; three
 * slots go to the base and the rest are only cast. A dirty flag records whether a rebind is
 * pending, and since nothing is bound, executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.BottomFadingScrollView;

public final class ToolbarScrollBinding extends ToolbarBinding2 {
  /**
   * Slot 0 is not listed and is read as the root popup container.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.toolbar, 1);
    VIEWS_WITH_IDS.put(R.id.btnBack, 2);
    VIEWS_WITH_IDS.put(R.id.toolbarTitle, 3);
    VIEWS_WITH_IDS.put(R.id.toolBarBorder, 4);
    VIEWS_WITH_IDS.put(R.id.scrollView, 5);
    VIEWS_WITH_IDS.put(R.id.llDescription, 6);
  }

  public long dirtyFlags = -1L;

  public ToolbarScrollBinding(View rootView) {
    // 7 is slot 0 plus the six IDs above.
    this(rootView, ViewDataBinding.mapBindings(null, rootView, 7, null, VIEWS_WITH_IDS));
  }

  private ToolbarScrollBinding(View _root, Object[] _bindings) {
    // Slot order differs from argument order: the back button is slot 2, the description slot 6
    // and the title slot 3, matching the base's parameter list.
    super(null, _root, (ImageButton) _bindings[2], (LinearLayout) _bindings[6], (TextView) _bindings[3]);
    ConstraintLayout popupContainer = (ConstraintLayout) _bindings[0];
    BottomFadingScrollView scrollView = (BottomFadingScrollView) _bindings[5];
    View toolBarBorder = (View) _bindings[4];
    ConstraintLayout toolbar = (ConstraintLayout) _bindings[1];
    // Clears the tag mapBindings read on the root container.
    popupContainer.setTag(null);
    // Lets data binding's lookup from the root view return this object.
    _root.setTag(R.id.dataBinding, this);
    // Starts pending, with a rebind requested.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so this always returns false.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
