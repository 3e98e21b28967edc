/*
 * Defines the app's Compose colour palette as static long fields, each holding the packed value
 * that ColorKt.Color returns for a 32-bit ARGB number, together with role aliases that copy
 * palette entries and an int constant of 0. The aliases take their values from palette fields
 * during class initialisation, so editing the number behind colorCloud, colorWhite or colorGreen
 * also changes separator, primary, secondary and progress. TextStyles reads these fields for its
 * style colours.
 */
package theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class Colors {
  /**
   * ColorKt.Color keeps only the low 32 bits of its Long argument and moves them into the high
   * half of the packed result. The field's long therefore differs from the number passed in and
   * must be used as a Compose Color value, not as ARGB.
   */
  public static final long colorAmber = ColorKt.Color(4284995221L);
  public static final long colorBlack = ColorKt.Color(4280626477L);
  public static final long colorBlue = ColorKt.Color(4281571954L);
  public static final long colorCloud = ColorKt.Color(4292797411L);
  public static final long colorFog = ColorKt.Color(4291350736L);
  public static final long colorGreen = ColorKt.Color(4278543204L);
  public static final long colorGreenDark = ColorKt.Color(4278471758L);
  public static final long colorGrey = ColorKt.Color(4284444013L);
  public static final long colorMist = ColorKt.Color(4289246131L);
  public static final long colorOrange = ColorKt.Color(4290197833L);
  public static final long colorPeach = ColorKt.Color(4292669175L);
  public static final long colorPink = ColorKt.Color(4294966723L);
  public static final long colorRed = ColorKt.Color(4294966171L);
  public static final long colorSand = ColorKt.Color(4294570992L);
  public static final long colorSlate = ColorKt.Color(4286944404L);
  public static final long colorSnow = ColorKt.Color(4294244086L);
  public static final long colorTeal = ColorKt.Color(4278221432L);
  public static final long colorWhite = ColorKt.Color(4294967295L);
  /** The thin lines between list items (a Divider's colour). */
  public static final long separator = colorCloud;
  /** The demographics survey's surface (its question pager) and its continue button's label. */
  public static final long primary = colorWhite;
  /** The demographics survey's skip label and filled buttons. */
  public static final long secondary = colorGreen;
  /** The demographics survey's progress bar. */
  public static final long progress = colorGreen;
  /**
   * A plain int 0, unrelated to the packed long colours above.
   */
  public static final int zero = 0;

  // Palette entries that are built but not kept in a field.
  static {
    ColorKt.Color(4279461463L);
    ColorKt.Color(4289196727L);
    ColorKt.Color(4293065955L);
    ColorKt.Color(4286191155L);
    ColorKt.Color(4294932851L);
    ColorKt.Color(4294950059L);
    ColorKt.Color(4294962659L);
    ColorKt.Color(4294965002L);
    ColorKt.Color(4294965872L);
    ColorKt.Color(4294967019L);
    ColorKt.Color(4280961398L);
    ColorKt.Color(4285436593L);
    ColorKt.Color(4293720572L);
    ColorKt.Color(4294573822L);
    ColorKt.Color(4289954936L);
    ColorKt.Color(4292262319L);
    ColorKt.Color(4294703092L);
    ColorKt.Color(4294834935L);
    // From here some arguments are int literals, which select ColorKt's Int overload; it reads the
    // same 32 bits as the Long one.
    ColorKt.Color(2113929216);
    ColorKt.Color(1291845632);
    ColorKt.Color(855638016);
    ColorKt.Color(436207616);
    ColorKt.Color(436207616);
    ColorKt.Color(1711276032);
    ColorKt.Color(855638016);
    ColorKt.Color(2147483648L);
    ColorKt.Color(3437421282L);
    ColorKt.Color(3439329279L);
    ColorKt.Color(3019898879L);
    ColorKt.Color(2583691263L);
    ColorKt.Color(2164260863L);
    ColorKt.Color(16777215);
    ColorKt.Color(1308424434);
    ColorKt.Color(1931958095);
    ColorKt.Color(812871535);
    ColorKt.Color(4290702053L);
    ColorKt.Color(1293358100);
    ColorKt.Color(4279728370L);
    ColorKt.Color(2164224630L);
    ColorKt.Color(4294886458L);
    ColorKt.Color(4291933554L);
    ColorKt.Color(4278226175L);
    ColorKt.Color(4284189619L);
    ColorKt.Color(4291559526L);
    ColorKt.Color(4288763516L);
    ColorKt.Color(4294925092L);
    ColorKt.Color(4291329637L);
    ColorKt.Color(4294920069L);
    ColorKt.Color(4292833173L);
    ColorKt.Color(4289111976L);
    ColorKt.Color(4282008912L);
    ColorKt.Color(4293288972L);
  }
}
