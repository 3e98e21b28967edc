/*
 * Maps ContactUsTopicGroup ordinals to switch case numbers, CONSUMER as 1 and BUSINESS as 2, with
 * other constants left at 0.
 */
package app.contactus;

import app.support.ContactUsTopicGroup;

public abstract class AccountTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ContactUsTopicGroup.values().length];
        try {
            mapping[ContactUsTopicGroup.CONSUMER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ContactUsTopicGroup.BUSINESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
