/*
 * Binds a LinearLayout-rooted menu screen that holds a toolbar, a scroll view, five MenuItemView
 * entries and a version text view. The constructor maps the views into nine slots and builds a
 * ToolbarBinding for the toolbar slot. It then passes the menu items, the toolbar binding and the
 * text view to the base binding. The dirty flag is set and a rebind requested by invalidateAll,
 * and it is cleared by executeBindings; no variables or field changes are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.MenuItemView;

public final class ProfileMenuBinding extends SettingsMenuBindingBase {
    /**
     * Slot number for each id; slot 0 is reserved for the root, giving nine slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.svMenuItems, 2);
        sViewsWithIds.put(R.id.miMyProfile, 3);
        sViewsWithIds.put(R.id.miPaymentMethods, 4);
        sViewsWithIds.put(R.id.miNotificationSettings, 5);
        sViewsWithIds.put(R.id.miUnlockedStores, 6);
        sViewsWithIds.put(R.id.miLogout, 7);
        sViewsWithIds.put(R.id.tvVersion, 8);
    }

    public ProfileMenuBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private ProfileMenuBinding(View view, Object[] bindings) {
        // Menu items reach the base binding in the order logout, my profile, notification
        // settings, payment methods, unlocked stores, which differs from their slot order. For
        // example, bindings[7], miLogout, comes first. The toolbar binding is null when the
        // toolbar slot is empty.
        super(null, view, (MenuItemView) bindings[7], (MenuItemView) bindings[3], (MenuItemView) bindings[5], (MenuItemView) bindings[4], (MenuItemView) bindings[6], bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null, (TextView) bindings[8]);
        MenuItemView logoutItem = (MenuItemView) bindings[7];
        MenuItemView myProfileItem = (MenuItemView) bindings[3];
        MenuItemView notificationSettingsItem = (MenuItemView) bindings[5];
        MenuItemView paymentMethodsItem = (MenuItemView) bindings[4];
        MenuItemView unlockedStoresItem = (MenuItemView) bindings[6];
        ScrollView menuItems = (ScrollView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores the binding on the root under R.id.dataBinding so the data binding library can
        // find it from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is read and written under this binding's lock, so calls from different threads
        // see a consistent value.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
