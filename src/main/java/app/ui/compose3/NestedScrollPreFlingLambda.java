/*
 * Three-argument suspend lambda bound to a node state and a scroll dispatcher. invoke reads the
 * packed long from the i2.m_2 argument and copies it into a fresh instance that shares the node
 * and dispatcher, then runs that instance. invokeSuspend gets a scope from the node's current
 * value and launches ScrollLaunchLambda there. If there is no scope, it throws
 * IllegalStateException.
 */
package app.ui.compose3;

import kotlin.Unit;
import kotlin.ResultKt;

// Launches a coroutine with the velocity in the nested scroll coroutine scope taken from node.
public final class NestedScrollPreFlingLambda extends an.i_2 implements hn.c_2 {
    public long velocity;
    public final m0.f1_2 node;
    public final m0.t2_2 scrollDispatcher;

    public NestedScrollPreFlingLambda(m0.f1_2 node, m0.t2_2 scrollDispatcher, ym.f_2 continuation) {
        super(3, continuation);
        this.node = node;
        this.scrollDispatcher = scrollDispatcher;
    }

    @Override
    public final Object invoke(Object scope, Object vel, Object continuation) {
        final pn.d0_2 scope2 = (pn.d0_2) scope;
        final long velocity = ((i2.m_2) vel).a;
        // Each call gets its own instance, so the velocity is written there rather than into this
        // shared object.
        final NestedScrollPreFlingLambda create = new NestedScrollPreFlingLambda(this.node, this.scrollDispatcher, (ym.f_2) continuation);
        create.velocity = velocity;
        return create.invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zm.a_2 suspended = zm.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        long velocity = this.velocity;
        // The scope is looked up from the node's value at the time of each call, so the same
        // lambda can fail before attachment and succeed afterwards.
        pn.d0_2 scope = (pn.d0_2) ((l1.d_2) this.node.getValue()).a.invoke();
        if (scope != null) {
            // The launched lambda receives the dispatcher and the velocity that invoke captured.
            CoroutineUtils.launch(scope, null, null, new ScrollLaunchLambda(this.scrollDispatcher, velocity, null), 3);
            return Unit.a;
        }
        throw new IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.");
    }

}
