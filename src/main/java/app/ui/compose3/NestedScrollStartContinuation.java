/*
 * Saves the suspended state of startNestedScroll between resumptions: the owner node, plus a node
 * field for a saved local. On resume it stores the result, sets the top bit of label and calls
 * startNestedScroll on the owner with itself.
 */
package app.ui.compose3;

// Continuation for NestedScrollNode.startNestedScroll.
public final class NestedScrollStartContinuation extends an.c_2 {
    public Object result;
    public int label;
    public final NestedScrollNode owner;
    public NestedScrollNode node;

    public NestedScrollStartContinuation(NestedScrollNode owner, ym.f_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        NestedScrollNode node = this.owner;
        return node.startNestedScroll(this);
    }
}
