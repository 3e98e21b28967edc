/*
 * Builds four tables that turn an enum ordinal into a switch case number, for main screen mode,
 * startup action, main screen tab and order cancel state. Unlisted ordinals stay at 0 and reach no
 * case. Each write is wrapped so that a NoSuchFieldError leaves that entry at 0.
 */
package app.main.actions;

import app.navigation.MainScreenMode;
import app.navigation.MainScreenTab;
import app.navigation.StartupAction;

import com.app.tgtg.model.remote.order.CancelOrderState;

public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        int[] modeMapping = new int[MainScreenMode.values().length];
        try {
            // Only ordinal 0 has a case; any other mode reaches none.
            modeMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = modeMapping;
        int[] actionMapping = new int[StartupAction.values().length];
        try {
            // Ordinals 1, 0, 2 and 5 map to cases 1 to 4 in that order, so ordinals 3 and 4 stay
            // at 0.
            actionMapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionMapping[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionMapping[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = actionMapping;
        int[] tabMapping = new int[MainScreenTab.values().length];
        try {
            // Cases 1 to 8 go to ordinals 3, 4, 0, 1, 5, 6, 2 and 8, so ordinal 7 stays at 0. The
            // writes need at least nine tab constants, because an index error is not caught.
            tabMapping[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMapping[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMapping[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMapping[1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMapping[5] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMapping[6] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMapping[2] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabMapping[8] = 8;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$2 = tabMapping;
        int[] cancelMapping = new int[CancelOrderState.values().length];
        try {
            // These entries are looked up by constant, so they follow the enum's order rather than
            // fixed slots: ALREADY_CANCELLED, CANCEL_DEADLINE_EXCEEDED and SUCCESS become cases 1
            // to 3.
            cancelMapping[CancelOrderState.ALREADY_CANCELLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cancelMapping[CancelOrderState.CANCEL_DEADLINE_EXCEEDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            cancelMapping[CancelOrderState.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$3 = cancelMapping;
    }
}
