/*
 * Holds one fixed object plus a mutable dirty flag, initially false.
 */
package holder;

public final class ValueHolder {

    public final Object value;

    public boolean dirty;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
