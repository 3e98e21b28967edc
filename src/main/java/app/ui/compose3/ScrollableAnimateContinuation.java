/*
 * Carries a suspended animateScroll call: the scrollable node it belongs to, plus owner, velocity,
 * offset and onFinished fields for values saved across suspensions. On resume it stores the
 * result, sets the top bit of label and calls animateScroll on that node with two nulls and
 * itself.
 */
package app.ui.compose3;

import kotlin.jvm.functions.Function0;

// Continuation for ScrollableNode.animateScroll.
public final class ScrollableAnimateContinuation extends an.c_2 {
    public Object result;
    public int label;
    public final ScrollableNode scrollable;
    public ScrollableNode owner;
    public um.e_2 velocity;
    public float offset;
    public Function0 onFinished;

    public ScrollableAnimateContinuation(ScrollableNode scrollable, ym.f_2 continuation) {
        super(continuation);
        this.scrollable = scrollable;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.scrollable.animateScroll(null, null, this);
    }
}
