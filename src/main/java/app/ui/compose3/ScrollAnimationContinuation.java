/*
 * Keeps the locals of a suspended call to pn.g0_2.r across resumptions: several object slots, a
 * state, three floats and a step counter. On resume it stores the result, sets the top bit of
 * label and calls r again with five nulls and itself.
 */
package app.ui.compose3;

import java.io.Serializable;

// Continuation for the five-argument suspend helper in pn.g0_2.
public final class ScrollAnimationContinuation extends an.c_2 {
    public Object result;
    public int label;
    public Object owner;
    public Object scope;
    public Object velocity;
    public Serializable animationSpec;
    public Object target;
    public m1.p_2 state;
    public float startValue;
    public float endValue;
    public int step;
    public float threshold;


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return pn.g0_2.r(null, null, null, null, null, this);
    }

    protected ScrollAnimationContinuation() {
        super(null);
    }
}
