/*
 * Maps RedeemState ordinals to switch branch numbers and is filled once at class load.
 */
package app.order.coroutines;

import com.app.tgtg.model.remote.order.RedeemState;

public abstract class RedeemStateMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // Only SUCCESS gets branch 1; every other state stays 0.
      int[] mapping = new int[RedeemState.values().length];
      try {
         mapping[RedeemState.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
