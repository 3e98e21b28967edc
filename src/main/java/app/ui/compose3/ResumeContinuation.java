/*
 * Saves state, result and label for a suspended ResumeHelper.resume call. On resume it sets the
 * top bit of label and calls resume again with itself.
 */
package app.ui.compose3;

// Continuation for ResumeHelper.resume.
public final class ResumeContinuation extends an.c_2 {
    public m1.b0_2 state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ResumeHelper.resume(null, this);
    }

    protected ResumeContinuation() {
        super(null);
    }
}
