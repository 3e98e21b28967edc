package holder;

/**
 * Pairs one fixed value with a mutable flag.
 */
public final class ValueHolder<T> {

    public final T value;

    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean dirty;

    /**
     * The value cannot be replaced after construction; only the flag changes.
     */
    public ValueHolder(T value) {
        this.value = value;
    }
}
