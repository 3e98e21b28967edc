/*
 * Concrete binding for a layout with a back button, title, scroll view and description column. The
 * public constructor has mapBindings fill a five-slot array by view ID; the private one passes
 * three slots to the base and tags the root. The dirty-flag methods track whether a rebind is
 * pending; since nothing is bound, executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.BottomFadingScrollView;

public final class DescriptionBinding extends ButtonRowBaseBinding {
  /**
   * Maps view IDs to slots in the array mapBindings fills; slot 0 is not listed and is read as the
   * root card.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.btnBack, 1);
    VIEWS_WITH_IDS.put(R.id.toolbarTitle, 2);
    VIEWS_WITH_IDS.put(R.id.scrollView, 3);
    VIEWS_WITH_IDS.put(R.id.llDescription, 4);
  }

  /**
   * -1 sets every bit, so a new binding counts as pending before invalidateAll narrows the flag to
   * 1.
   */
  public long dirtyFlags = -1L;

  public DescriptionBinding(View rootView) {
    // 5 is the array size: slot 0 plus the four IDs above.
    this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, VIEWS_WITH_IDS));
  }

  private DescriptionBinding(View _root, Object[] _bindings) {
    // The base takes the back button, description and title in that order, which are slots 1, 4
    // and 2.
    super(null, _root, (ImageButton) _bindings[1], (LinearLayout) _bindings[4], (TextView) _bindings[2]);
    BottomFadingScrollView scrollView = (BottomFadingScrollView) _bindings[3];
    CardView stackedCard = (CardView) _bindings[0];
    // Clears the tag mapBindings read on the root card once mapping is done.
    stackedCard.setTag(null);
    // Lets data binding's lookup from the root view return this object.
    _root.setTag(R.id.dataBinding, this);
    // Sets the flag and schedules a rebind, so the first frame runs executeBindings.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable ID as handled and stores nothing.
    return true;
  }
}
