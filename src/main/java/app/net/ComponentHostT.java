package app.net;

/**
 * The outcome of one step of a connect attempt: the attempt, the attempt to make next (null when
 * none) and the failure (null on success).
 */
public final class ComponentHostT {
    public final ResultFuture plan;
    public final ResultFuture nextPlan;
    public final Throwable throwable;

    /** Bit 2 of {@code defaults} leaves {@code nextPlan} at its default, null. */
    public ComponentHostT(ResultFuture plan, ResultFuture nextPlan, Throwable throwable, int defaults) {
        this.plan = plan;
        this.nextPlan = (defaults & 2) != 0 ? null : nextPlan;
        this.throwable = throwable;
    }
}
