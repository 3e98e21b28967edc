/*
 * Wraps a deferred order sync as a one-argument function: invoking it with a continuation runs
 * OrderRepositoryKt.syncOrders for the held source with the fixed value 500.
 */
package app.consent.state;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class DelayedSyncLambda implements Function1 {
    public final OrderLocalSource source;
    public final int delayMillis;

    public DelayedSyncLambda(OrderLocalSource source) {
        this.source = source;
        this.delayMillis = 500;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        OrderLocalSource source = this.source;
        // getClass throws NullPointerException on a null source, so a missing source fails here
        // and never reaches syncOrders.
        source.getClass();
        return OrderRepositoryKt.syncOrders(source, this.delayMillis, continuation);
    }
}
