/*
 * Keeps owner, state and reverse for a suspended animateState call between resumptions. On resume
 * it saves the result, sets the top bit of label and calls animateState again with itself.
 */
package app.ui.compose3;

// Continuation for ScrollUtils.animateState.
public final class ScrollStateContinuation extends an.c_2 {
    public Object result;
    public int label;
    public m1.b0_2 owner;
    public m1.j_2 state;
    public boolean reverse;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ScrollUtils.animateState(null, false, null, this);
    }

    protected ScrollStateContinuation() {
        super(null);
    }
}
