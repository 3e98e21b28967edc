/*
 * Coroutine body that passes a location's latitude and longitude to an optional callback as a
 * LatLngInfo, then completes with Unit. create copies the callback, location and repository into a
 * fresh instance bound to the given continuation, and invoke runs that copy at once. The body
 * never suspends, so the result is always Unit and never the suspension marker.
 */
package app.location;


import com.app.tgtg.model.remote.item.LatLngInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import androidx.core.util.Consumer;

public final class LatLngDispatcher extends SuspendLambda implements Function2 {
    public final Consumer callback;

    public final Coordinates location;

    public final LocationPicker repository;

    public LatLngDispatcher(Consumer callback, Coordinates location, LocationPicker repository, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.callback = callback;
        this.location = location;
        this.repository = repository;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new LatLngDispatcher(this.callback, this.location, this.repository, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a CoroutineScope or the cast throws; it is not used beyond that.
        return ((LatLngDispatcher)create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any callback runs.
        ResultKt.throwOnFailure(result);
        Consumer function1 = this.callback;
        // With no callback the location is never read, and the result is still Unit.
        if (function1 != null) {
            LatLngInfo latLng = new LatLngInfo(location.getLatitude(), location.getLongitude());
            function1.accept(latLng);
        }
        DefaultItemState defaultState = LocationPicker.DEFAULT_STATE;
        return Unit.INSTANCE;
    }
}
