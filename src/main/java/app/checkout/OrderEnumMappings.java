/*
 * Builds two separate tables when the class loads: $EnumSwitchMapping$0 maps PackagingOptions
 * ordinals and $EnumSwitchMapping$1 maps LineType ordinals, each to the case numbers 1 to 3.
 * Constants not listed keep 0 in their table.
 */
package app.checkout;

import com.app.tgtg.model.remote.item.response.PackagingOptions;
import com.app.tgtg.model.remote.payment.LineType;

public abstract class OrderEnumMappings {
   public static final int[] $EnumSwitchMapping$0;
   public static final int[] $EnumSwitchMapping$1;

   static {
      int[] mapping = new int[PackagingOptions.values().length];

      // NoSuchFieldError is swallowed per constant, so a constant missing from the runtime enum
      // leaves only that slot at 0 and does not break class loading.
      try {
         mapping[PackagingOptions.MUST_BRING_PACKAGING.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[PackagingOptions.ADDITIONAL_CHARGES_MANDATED.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      $EnumSwitchMapping$0 = mapping;
      // The local variable now points to a new array, sized to LineType. The PackagingOptions
      // table is already stored in $EnumSwitchMapping$0, so it stays intact.
      mapping = new int[LineType.values().length];

      try {
         mapping[LineType.BAG_FEE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[LineType.SALES_TAXES.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[LineType.SUBTOTAL.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      $EnumSwitchMapping$1 = mapping;
   }
}
