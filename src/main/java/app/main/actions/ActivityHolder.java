/*
 * Wraps a single MainActivity reference in an immutable holder with no behaviour of its own.
 */
package app.main.actions;

import com.app.tgtg.activities.main.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
