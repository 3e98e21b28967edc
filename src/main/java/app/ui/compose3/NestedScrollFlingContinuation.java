/*
 * Keeps the state of a suspended dispatchFling call: the dispatcher, plus owner, scope, flingState
 * and velocity fields for values saved across suspensions. On resume it records the result, sets
 * the top bit of label and re-enters dispatchFling with two nulls and itself.
 */
package app.ui.compose3;

// Continuation for ScrollDispatcher.dispatchFling.
public final class NestedScrollFlingContinuation extends an.c_2 {
    public Object result;
    public int label;
    public final ScrollDispatcher dispatcher;
    public ScrollDispatcher owner;
    public pn.d0_2 scope;
    public z.b_2 flingState;
    public BinderHelper velocity;
    public NestedScrollFlingContinuation(ScrollDispatcher dispatcher, ym.f_2 continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatchFling(null, null, this);
    }

}
