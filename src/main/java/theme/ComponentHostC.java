package theme;

import androidx.compose.ui.text.TextStyle;

/**
 * The base text styles theme.TextStyles recolours (R8 merged them into a class of this name): the
 * app typography's, and the label styles of AppTextStyles for the smaller texts.
 */
public final class ComponentHostC {
    private ComponentHostC() {}

    public static final TextStyle headline = AppTypography.INSTANCE.getHeadline();
    public static final TextStyle title = AppTypography.INSTANCE.getTitle();
    public static final TextStyle body = AppTypography.INSTANCE.getBody();
    public static final TextStyle bodyBold = AppTypography.INSTANCE.getSectionTitle();
    public static final TextStyle label = AppTextStyles.INSTANCE.getTextButtonLabel();
    public static final TextStyle labelAlt = AppTypography.INSTANCE.getCaption();
    public static final TextStyle regular = AppTypography.INSTANCE.getBody();
    public static final TextStyle button = AppTextStyles.INSTANCE.getButtonLabel();
    public static final TextStyle note = AppTextStyles.INSTANCE.getBadgeDate();
    public static final TextStyle chip = AppTextStyles.INSTANCE.getTextButtonLabel();
    public static final TextStyle badge = AppTextStyles.INSTANCE.getBadgeName();
}
