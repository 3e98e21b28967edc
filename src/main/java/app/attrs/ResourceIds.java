/*
 * Five public static int arrays of Android resource ids. The order inside each array is fixed, so
 * code that reads a value by array index depends on it.
 */
package app.attrs;

public abstract class ResourceIds {
   public static final int[] styleableGroupA = new int[]{
         0x10100D0, 0x7F0401A9, 0x7F0401E1, 0x7F0401ED, 0x7F0402BF, 0x7F0403F4, 0x7F0403F5, 0x7F0403F6, 0x7F0403F7, 0x7F0403F8, 0x7F04041D
   };
   public static final int[] styleableGroupB = new int[]{0x1010003, 0x10101ED, 0x7F040048, 0x7F0403C8};
   public static final int[] styleableGroupC = new int[]{0x10104EE, 0x7F040002, 0x7F040383, 0x7F040566};
   public static final int[] styleableGroupD = new int[]{0x7F040480};
   /**
    * The second entry repeats the first entry of styleableGroupA.
    */
   public static final int[] styleableGroupE = new int[]{0x1010001, 0x10100D0, 0x7F040423};
}
