package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.MenuItemView;
import com.google.firebase.messaging.v_2;

/** Type-safe base for SettingsMenuBinding. */
public abstract class SettingsMenuBindingBase extends ViewDataBinding {
    public static final int NO_LAYOUT = 0;

    public final MenuItemView profileItem;
    public final MenuItemView ordersItem;
    public final MenuItemView favoritesItem;
    public final MenuItemView helpItem;
    public final MenuItemView logoutItem;
    public final v_2 pushInfo;
    public final TextView versionText;

    /**
     * All five MenuItemView parameters share one type, so swapping their arguments compiles but
     * wires the wrong item.
     */
    public SettingsMenuBindingBase(Object bindingComponent, View root, MenuItemView profileItem, MenuItemView ordersItem, MenuItemView favoritesItem, MenuItemView helpItem, MenuItemView logoutItem, v_2 pushInfo, TextView versionText) {
        super(bindingComponent, root, 0);
        this.profileItem = profileItem;
        this.ordersItem = ordersItem;
        this.favoritesItem = favoritesItem;
        this.helpItem = helpItem;
        this.logoutItem = logoutItem;
        this.pushInfo = pushInfo;
        this.versionText = versionText;
    }
}
