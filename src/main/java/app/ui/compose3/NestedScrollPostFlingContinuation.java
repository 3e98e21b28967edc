/*
 * Keeps the state of a suspended dispatchPostFling call: the dispatcher, plus owner, scope and
 * event fields that hold values saved across suspensions. On resume it stores the result, sets the
 * top bit of label and calls dispatchPostFling again with two nulls and itself.
 */
package app.ui.compose3;

// Continuation for ScrollDispatcher.dispatchPostFling.
public final class NestedScrollPostFlingContinuation extends an.c_2 {
    public Object result;
    public int label;
    public final ScrollDispatcher dispatcher;
    public ScrollDispatcher owner;
    public pn.d0_2 scope;
    public PostFlingEvent event;

    public NestedScrollPostFlingContinuation(ScrollDispatcher dispatcher, ym.f_2 continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatchPostFling(null, null, this);
    }
}
