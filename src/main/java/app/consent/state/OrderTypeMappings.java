/*
 * Builds two lookup tables, filled once when the class loads, that map enum slots to case numbers
 * starting at 1 for switch statements over Destination and OrderType.
 */
package app.consent.state;

import com.app.tgtg.model.remote.OrderType;
import navigation.Destination;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class OrderTypeMappings {
    /**
     * Sized from the enum's current constant count; the five assignments below write fixed slots 0
     * to 4, so slot n gets n + 1.
     */
    public static final int[] $SwitchMap$navigation$Destination = new int[Destination.values().length];
    public static final int[] $SwitchMap$com$app$tgtg$model$remote$OrderType;

    static {
        try {
            Destination destination = Destination.HOME;
            // The NoSuchFieldError catch around each assignment lets the class load even if the
            // referenced constant is missing at run time; that slot then stays 0.
            $SwitchMap$navigation$Destination[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Destination destination = Destination.HOME;
            $SwitchMap$navigation$Destination[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Destination destination = Destination.HOME;
            $SwitchMap$navigation$Destination[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            Destination destination = Destination.HOME;
            $SwitchMap$navigation$Destination[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            Destination destination = Destination.HOME;
            $SwitchMap$navigation$Destination[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Each slot here is keyed by ordinal, so MAGICBAG, MANUFACTURER, CHARITY and UNKNOWN get 1
        // to 4 wherever they sit in the enum; a constant with no entry keeps 0, which a switch
        // sends to its default.
        $SwitchMap$com$app$tgtg$model$remote$OrderType = new int[OrderType.values().length];
        try {
            $SwitchMap$com$app$tgtg$model$remote$OrderType[OrderType.MAGICBAG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$app$tgtg$model$remote$OrderType[OrderType.MANUFACTURER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$app$tgtg$model$remote$OrderType[OrderType.CHARITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$app$tgtg$model$remote$OrderType[OrderType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
