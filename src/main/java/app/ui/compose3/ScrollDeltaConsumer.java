package app.ui.compose3;

// Forwards each delta to the holder's callback.
public final class ScrollDeltaConsumer implements ScrollDeltaListener {
    /**
     * The holder's callback is looked up on every delta rather than captured at construction.
     */
    public final ScrollDeltaHolder consumer;

    public ScrollDeltaConsumer(ScrollDeltaHolder consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onDelta(float delta) {
        this.consumer.callback.invoke(delta);
    }
}
