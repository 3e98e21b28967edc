package app.runtime;

/**
 * R8's unboxed-enum helpers: an enum of n constants becomes the ints 1..n (0 stands for null).
 */
public final class IntArrayUtils {
    private IntArrayUtils() {
    }

    /** The constants of an unboxed enum of size n, in declaration order. */
    public static int[] values(int size) {
        int[] values = new int[size];
        for (int i = 0; i < size; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of an unboxed enum constant; a null (0) constant throws, as ordinal() on null. */
    public static int indexOf(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
