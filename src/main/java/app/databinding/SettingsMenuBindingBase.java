/*
 * Gives a settings menu binding typed final access to its five MenuItemView rows, its toolbar and
 * the version text, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.MenuItemView;

/** Type-safe base for SettingsMenuBinding. */
public abstract class SettingsMenuBindingBase extends ViewDataBinding {
    public static final int NO_LAYOUT = 0;

    public final MenuItemView miLogout;
    public final MenuItemView miMyProfile;
    public final MenuItemView miNotificationSettings;
    public final MenuItemView miPaymentMethods;
    public final MenuItemView miUnlockedStores;
    /**
     * The toolbar is held as a ToolbarBinding object rather than a view, so its own views are
     * reached through that object.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvVersion;

    public SettingsMenuBindingBase(Object bindingComponent, View root, MenuItemView miLogout, MenuItemView miMyProfile, MenuItemView miNotificationSettings, MenuItemView miPaymentMethods, MenuItemView miUnlockedStores, ToolbarBinding toolbar, TextView tvVersion) {
        // The 0 means this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.miLogout = miLogout;
        this.miMyProfile = miMyProfile;
        this.miNotificationSettings = miNotificationSettings;
        this.miPaymentMethods = miPaymentMethods;
        this.miUnlockedStores = miUnlockedStores;
        this.toolbar = toolbar;
        this.tvVersion = tvVersion;
    }
}
