/*
 * Pairs a MainActivity with a MenuItem in one immutable value object with no logic of its own.
 */
package app.main.actions;

import android.view.MenuItem;

import com.app.tgtg.activities.main.MainActivity;

public final class ActivityMenuItem {

    public final MainActivity activity;
    public final MenuItem item;

    public ActivityMenuItem(MainActivity mainActivity, MenuItem menuItem) {
        this.activity = mainActivity;
        this.item = menuItem;
    }
}
