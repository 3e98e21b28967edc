/*
 * Builds four lookup arrays, one per work enum, once when the class loads, so a switch can turn an
 * enum ordinal into a dense branch number. Each array is as long as its enum's value list, and
 * position i holds i + 1. A slot left unwritten keeps 0, which matches no branch.
 */
package app.data;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

// Maps enum ordinals to the branch numbers used by switches over them.
public abstract class SwitchMappings {
   /**
    * Indexed by WorkInfo.State ordinal, with six entries set; for example, index 2 holds 3.
    */
   public static final int[] $EnumSwitchMapping$0;
   /**
    * Has two entries for BackoffPolicy: index 0 maps to 1 and index 1 maps to 2.
    */
   public static final int[] $EnumSwitchMapping$1;
   /**
    * For NetworkType, indexes 0 through 4 map to branches 1 through 5.
    */
   public static final int[] $EnumSwitchMapping$2;
   /**
    * For OutOfQuotaPolicy, indexes 0 and 1 map to branches 1 and 2.
    */
   public static final int[] $EnumSwitchMapping$3;

   static {
      // Because the array is sized from values(), any enum value added beyond those written below
      // reads as 0.
      int[] states = new int[WorkInfo.State.values().length];
      // Each write sits in its own try, so a NoSuchFieldError on one entry leaves the remaining
      // entries set.
      try {
         states[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         states[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         states[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         states[3] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         states[4] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         states[5] = 6;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = states;
      int[] backoffPolicies = new int[BackoffPolicy.values().length];
      try {
         backoffPolicies[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         backoffPolicies[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$1 = backoffPolicies;
      int[] networkTypes = new int[NetworkType.values().length];
      try {
         networkTypes[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         networkTypes[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         networkTypes[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         networkTypes[3] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         networkTypes[4] = 5;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$2 = networkTypes;
      int[] quotaPolicies = new int[OutOfQuotaPolicy.values().length];
      try {
         quotaPolicies[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         quotaPolicies[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$3 = quotaPolicies;
   }
}
