/*
 * Static int arrays of attribute resource IDs: twelve numbered sets of literal values and two sets
 * that name their attributes through R.attr.
 */
package app.di;

public abstract class ViewStyleables {
    public static final int[] attrsSet1 = {2130969015, 2130969016};
    public static final int[] attrsSet2 = {2130969377};
    public static final int[] attrsSet3 = {2130969070, 2130969071, 2130969226, 2130969357, 2130969555};
    public static final int[] attrsSet4 = {2130969160, 2130969161};
    public static final int[] attrsSet5 = {2130969188, 2130969252, 2130969359, 2130969966};
    public static final int[] attrsSet6 = {2130969220, 2130969221, 2130969222, 2130969223, 2130969224};
    public static final int[] attrsSet7 = {2130969606};
    public static final int[] attrsSet8 = {2130969190, 2130969805};
    public static final int[] attrsSet9 = {2130968767};
    public static final int[] attrsSet10 = {2130969726, 2130969727};
    public static final int[] attrsSet11 = {2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969602};
    public static final int[] attrsSet12 = {2130969912, 2130969913};
    /**
     * These two take their IDs from R.attr by name, so they follow any renumbering of the
     * resources, while the literal sets above keep the numbers written here.
     */
    public static final int[] LoyaltyCardView = {com.app.tgtg.R.attr.loyaltyCardStyle};
    public static final int[] LoyaltyStampView = {com.app.tgtg.R.attr.loyaltyStampNumber, com.app.tgtg.R.attr.loyaltyStampStyle};
}
