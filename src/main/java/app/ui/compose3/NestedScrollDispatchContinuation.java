/*
 * Carries a suspended dispatchScroll call across resumptions. It keeps the dispatcher it belongs
 * to, plus owner and scope fields for saved locals. When resumed, it stores the result, sets the
 * top bit of label and calls dispatchScroll again with null and itself.
 */
package app.ui.compose3;

// Continuation for ScrollDispatcher.dispatchScroll.
public final class NestedScrollDispatchContinuation extends an.c_2 {
    public Object result;
    public int label;
    public final ScrollDispatcher dispatcher;
    public ScrollDispatcher owner;
    public pn.d0_2 scope;

    public NestedScrollDispatchContinuation(ScrollDispatcher dispatcher, ym.f_2 continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatchScroll(null, this);
    }
}
