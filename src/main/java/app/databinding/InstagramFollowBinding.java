/*
 * Concrete binding for the discover_not_live_here_view layout. inflate goes through data binding;
 * the public constructor maps ten view slots by ID, and the private one passes eight of them to
 * the base in the base's parameter order. The dirty-flag methods report and clear pending rebinds,
 * and no variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class InstagramFollowBinding extends DialogBaseBinding {
  /**
   * Slot numbers index the array mapBindings fills; slot 0 is not listed and is read as the popup
   * container.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.content, 1);
    VIEWS_WITH_IDS.put(R.id.title, 2);
    VIEWS_WITH_IDS.put(R.id.description, 3);
    VIEWS_WITH_IDS.put(R.id.btnChangeLocation, 4);
    VIEWS_WITH_IDS.put(R.id.instaLine, 5);
    VIEWS_WITH_IDS.put(R.id.instaIcon, 6);
    VIEWS_WITH_IDS.put(R.id.instaTitle, 7);
    VIEWS_WITH_IDS.put(R.id.instaDescription, 8);
    VIEWS_WITH_IDS.put(R.id.btnFollowOnInsta, 9);
  }

  public long dirtyFlags = -1L;

  /** Inflates discover_not_live_here_view, whose views this binding holds. */
  public static InstagramFollowBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.discover_not_live_here_view, root, attachToRoot, null);
  }

  public InstagramFollowBinding(View rootView) {
    // 10 covers slot 0 plus the nine mapped IDs.
    this(rootView, ViewDataBinding.mapBindings(null, rootView, 10, null, VIEWS_WITH_IDS));
  }

  private InstagramFollowBinding(View _root, Object[] _bindings) {
    // Argument order follows the base constructor, not slot order: the change-location button in
    // slot 4 comes first and the title in slot 2 comes last.
    super(null, _root, (Button) _bindings[4], (Button) _bindings[9], (TextView) _bindings[3], (TextView) _bindings[8], (ImageView) _bindings[6], (View) _bindings[5], (TextView) _bindings[7], (TextView) _bindings[2]);
    ConstraintLayout content = (ConstraintLayout) _bindings[1];
    ConstraintLayout popupContainer = (ConstraintLayout) _bindings[0];
    // Clears the tag mapBindings read on the root container.
    popupContainer.setTag(null);
    // Lets data binding's lookup from the root view return this object.
    _root.setTag(R.id.dataBinding, this);
    // Starts pending, with a rebind requested.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Clears the flag under the lock; no views are updated here.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings write it under.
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
    // No observable fields are registered, so a change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
