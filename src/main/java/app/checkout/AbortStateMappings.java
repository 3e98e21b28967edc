/*
 * Builds a lookup table once, when the class loads, from AbortState ordinals to the case numbers 1
 * to 3. Any constant not listed keeps 0.
 */
package app.checkout;

import com.app.tgtg.model.remote.order.AbortState;

public abstract class AbortStateMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // One slot per constant, so every ordinal is a valid index.
      int[] mapping = new int[AbortState.values().length];

      // If this constant is missing from the runtime enum, NoSuchFieldError is swallowed and only
      // this entry stays 0, so class loading still succeeds.
      try {
         mapping[AbortState.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AbortState.ALREADY_ABORTED.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[AbortState.CANNOT_ABORT_PAID_ORDER.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
