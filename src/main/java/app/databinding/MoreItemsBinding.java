/*
 * Concrete binding with two slots, a text view mapped by ID and the root container in slot 0. It
 * clears the container's tag and registers itself on the root. It keeps only a dirty flag, because
 * nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class MoreItemsBinding extends MoreItemsBaseBinding {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.moreItemsTv, 1);
  }

  public long dirtyFlags = -1L;

  public MoreItemsBinding(View rootView) {
    // 2 is the root slot plus the one mapped ID.
    this(rootView, ViewDataBinding.mapBindings(null, rootView, 2, null, VIEWS_WITH_IDS));
  }

  private MoreItemsBinding(View _root, Object[] _bindings) {
    super(null, _root);
    TextView moreItemsTv = (TextView) _bindings[1];
    ConstraintLayout moreItemsCl = (ConstraintLayout) _bindings[0];
    // Clears the tag mapBindings read on the root container.
    moreItemsCl.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    // Sets the flag and schedules the first rebind, which only clears it.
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
    // There are no observable fields, so this always returns false.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
