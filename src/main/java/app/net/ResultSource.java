/*
 * Gives a current state and a fallback helper.
 */
package app.net;

public interface ResultSource {
    public BaseComponentHost getState();

    public BinderHelper getFallback();
}
