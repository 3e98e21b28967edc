/*
 * A pending result that can be cancelled and checked for completion, that links to a next future,
 * and that gives its result or its failure as a ComponentHostT.
 */
package app.net;

public interface ResultFuture {
    public BaseComponentHost getCallback();

    public void cancel();

    public ResultFuture getNext();

    public ComponentHostT getFailure();

    public boolean isDone();

    public ComponentHostT getResult();
}
