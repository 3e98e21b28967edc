/*
 * Two-argument suspend block that runs the repository's logout steps in order. It runs a
 * StoreTransactionJob, then calls the logout callback if one is set, then passes false to
 * loggedInState.
 */
package app.consent.state;

import an.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResetSyncStateAction extends SuspendLambda implements Function2 {
    public final AuthDataRepository repository;

    public ResetSyncStateAction(AuthDataRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is dropped; unlike the preference actions, this one keeps no
        // receiver.
        return new ResetSyncStateAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ResetSyncStateAction) create((pn.d0_2) value, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result rethrows here, before the store job or the callback runs.
        OrderRepositoryKt.throwOnFailure(result);
        AuthDataRepository repository = this.repository;
        repository.getClass();
        OrderRepositoryKt.runBlocking(new StoreTransactionJob(repository, null));
        Function0 function0 = repository.onLogout;
        // onLogout may be null, in which case the callback is skipped and only the state below
        // changes.
        if (function0 != null) {
            function0.invoke();
        }
        repository.loggedInState.k(Boolean.FALSE);
        return Unit.a;
    }
}
