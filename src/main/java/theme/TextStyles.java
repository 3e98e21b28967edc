/*
 * Builds the app's text styles once, at class initialisation. Each TextStyleSpec field is a copy
 * of a ComponentHostC base style made with a colour from Colors, and three Compose TextStyle
 * fields come from the AppTextStyles and AppTypography singletons. Several bases are reused with
 * different colours.
 */
package theme;

import text.TextStyleSpec;

public abstract class TextStyles {

  /**
   * These fields are declared final without initialisers, and the static block assigns each
   * exactly once. The three Compose fields below are set before that block runs, because Java runs
   * static initialisers in source order.
   */
  public static final TextStyleSpec badgeStyle;
  public static final TextStyleSpec bodyBoldStyle;
  public static final TextStyleSpec bodyStyle;
  public static final TextStyleSpec buttonStyle;
  public static final TextStyleSpec captionStyle;
  public static final TextStyleSpec chipStyle;
  public static final TextStyleSpec errorStyle;
  public static final TextStyleSpec footnoteStyle;
  public static final TextStyleSpec headlineStyle;
  public static final TextStyleSpec hintStyle;
  public static final TextStyleSpec infoStyle;
  public static final TextStyleSpec labelStyle;
  public static final TextStyleSpec linkStyle;
  public static final TextStyleSpec overlineStyle;
  public static final TextStyleSpec smallStyle;
  public static final TextStyleSpec subtitleStyle;
  public static final TextStyleSpec successStyle;
  public static final TextStyleSpec tagStyle;
  public static final TextStyleSpec titleStyle;
  public static final TextStyleSpec warningStyle;

  /** The Compose label styles of the app's buttons, text links and info texts. */
  public static final androidx.compose.ui.text.TextStyle buttonLabel = AppTextStyles.INSTANCE.getButtonLabel();
  public static final androidx.compose.ui.text.TextStyle linkLabel = AppTextStyles.INSTANCE.getTextButtonLabel();
  public static final androidx.compose.ui.text.TextStyle infoText = AppTypography.INSTANCE.getBody();

  static {
    // Every call takes a ComponentHostC base and a Colors palette long, then the same three nulls
    // and trailing 4194302. A new style can follow this pattern, changing only the first two
    // arguments.
    headlineStyle = TextStyleSpec.copy(
      ComponentHostC.headline, Colors.colorBlack, null, null, null, 4194302);
    // titleStyle and subtitleStyle share the title base and differ only in colour, white against
    // black.
    titleStyle = TextStyleSpec.copy(
      ComponentHostC.title, Colors.colorWhite, null, null, null, 4194302);
    subtitleStyle = TextStyleSpec.copy(
      ComponentHostC.title, Colors.colorBlack, null, null, null, 4194302);
    TextStyleSpec.copy(
      ComponentHostC.body, Colors.colorBlack, null, null, null, 4194302);
    bodyStyle = TextStyleSpec.copy(
      ComponentHostC.body, Colors.colorWhite, null, null, null, 4194302);
    // bodyBoldStyle and captionStyle share the bodyBold base, green against black.
    bodyBoldStyle = TextStyleSpec.copy(
      ComponentHostC.bodyBold, Colors.colorGreen, null, null, null, 4194302);
    captionStyle = TextStyleSpec.copy(
      ComponentHostC.bodyBold, Colors.colorBlack, null, null, null, 4194302);
    labelStyle = TextStyleSpec.copy(
      ComponentHostC.label, Colors.colorBlack, null, null, null, 4194302);
    overlineStyle = TextStyleSpec.copy(
      ComponentHostC.label, Colors.colorGreen, null, null, null, 4194302);
    TextStyleSpec.copy(
      ComponentHostC.labelAlt, Colors.colorBlack, null, null, null, 4194302);
    linkStyle = TextStyleSpec.copy(
      ComponentHostC.regular, Colors.colorBlack, null, null, null, 4194302);
    buttonStyle = TextStyleSpec.copy(
      ComponentHostC.button, Colors.colorBlack, null, null, null, 4194302);
    TextStyleSpec.copy(
      ComponentHostC.note, Colors.colorBlack, null, null, null, 4194302);
    // hintStyle and errorStyle share the note base, green against white.
    hintStyle = TextStyleSpec.copy(
      ComponentHostC.note, Colors.colorGreen, null, null, null, 4194302);
    errorStyle = TextStyleSpec.copy(
      ComponentHostC.note, Colors.colorWhite, null, null, null, 4194302);
    // Read once into a local and shared by successStyle and chipStyle.
    long grey = Colors.colorGrey;
    // The regular base also serves linkStyle, warningStyle, infoStyle, footnoteStyle and
    // smallStyle. infoStyle and smallStyle get identical arguments but are separate calls, so
    // editing one leaves the other unchanged.
    successStyle = TextStyleSpec.copy(ComponentHostC.regular, grey, null, null, null, 4194302);
    warningStyle = TextStyleSpec.copy(ComponentHostC.regular, Colors.colorGreen, null, null, null, 4194302);
    infoStyle = TextStyleSpec.copy(ComponentHostC.regular, Colors.colorWhite, null, null, null, 4194302);
    chipStyle = TextStyleSpec.copy(ComponentHostC.chip, grey, null, null, null, 4194302);
    // tagStyle uses the chip base like chipStyle, with orange instead of grey.
    tagStyle = TextStyleSpec.copy(ComponentHostC.chip, Colors.colorOrange, null, null, null, 4194302);
    badgeStyle = TextStyleSpec.copy(ComponentHostC.badge, Colors.colorBlack, null, null, null, 4194302);
    footnoteStyle = TextStyleSpec.copy(ComponentHostC.regular, Colors.colorSlate, null, null, null, 4194302);
    smallStyle = TextStyleSpec.copy(ComponentHostC.regular, Colors.colorWhite, null, null, null, 4194302);
  }
}
