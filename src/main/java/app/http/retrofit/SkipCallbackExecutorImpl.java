/*
 * Provides a single shared object of the SkipCallbackExecutor marker annotation for places that
 * need an Annotation instance. It equals any SkipCallbackExecutor. Its hashCode is 0, as the
 * Annotation contract gives for an annotation with no members.
 */
package app.http.retrofit;

public final class SkipCallbackExecutorImpl implements app.http.retrofit.SkipCallbackExecutor {
    public static final SkipCallbackExecutorImpl INSTANCE = new SkipCallbackExecutorImpl();

    @Override
    public final Class<? extends java.lang.annotation.Annotation> annotationType() {
        return app.http.retrofit.SkipCallbackExecutor.class;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof app.http.retrofit.SkipCallbackExecutor;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        // Renders as "@app.http.retrofit.SkipCallbackExecutor()".
        return "@" + app.http.retrofit.SkipCallbackExecutor.class.getName() + "()";
    }
}
