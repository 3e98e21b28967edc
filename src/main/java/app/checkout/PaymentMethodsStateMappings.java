/*
 * Builds a table once, when the class loads, from PaymentMethodsState ordinals to the case numbers
 * 1 to 4. Constants not listed, or missing at runtime, keep 0.
 */
package app.checkout;

import com.app.tgtg.model.remote.payment.response.PaymentMethodsState;

public abstract class PaymentMethodsStateMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[PaymentMethodsState.values().length];

      try {
         // UNKNOWN gets its own case number 1, so it stays distinct from constants that are not
         // listed, which hold 0.
         mapping[PaymentMethodsState.UNKNOWN.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[PaymentMethodsState.SUCCESS.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[PaymentMethodsState.NO_PAYMENT_METHODS_AVAILABLE.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[PaymentMethodsState.USER_COUNTRY_NOT_SUPPORTED.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
