/*
 * Mutable pair of ints whose fields callers may change in place.
 */
package app.compose.screens;

public final class IntPair {
    public int first;
    public int second;

    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
