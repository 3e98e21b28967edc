/*
 * Saves state, result and label for a suspended awaitState call. On resume it sets the top bit of
 * label and calls awaitState again with itself.
 */
package app.ui.compose3;

// Continuation for ScrollUtils.awaitState.
public final class ScrollStateContinuationB extends an.c_2 {
    public m1.b0_2 state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ScrollUtils.awaitState(null, this);
    }

    protected ScrollStateContinuationB() {
        super(null);
    }
}
