/*
 * Builds a table once, when the class loads, from CreateOrderState ordinals to the case numbers 1
 * to 5, in the order USER_BLOCKED, SALE_CLOSED, SOLD_OUT, OVER_USER_WINDOW_LIMIT,
 * INSUFFICIENT_STOCK. Constants not listed, or missing at runtime, keep 0.
 */
package app.checkout;

import com.app.tgtg.model.remote.order.response.CreateOrderResponse;

public abstract class CreateOrderStateMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // Sized to the enum so any ordinal is in range. For example, the slot at SOLD_OUT's ordinal
      // ends up holding 3.
      int[] mapping = new int[CreateOrderResponse.CreateOrderState.values().length];

      // Each assignment has its own try, so a constant missing at runtime drops only its own entry
      // and the rest are still filled.
      try {
         mapping[CreateOrderResponse.CreateOrderState.USER_BLOCKED.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[CreateOrderResponse.CreateOrderState.SALE_CLOSED.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[CreateOrderResponse.CreateOrderState.SOLD_OUT.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[CreateOrderResponse.CreateOrderState.OVER_USER_WINDOW_LIMIT.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[CreateOrderResponse.CreateOrderState.INSUFFICIENT_STOCK.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
