package app.di;

import lifecycle.RetainedLifecycle;

import provider.ValueProvider;

public final class SingletonProviderFactory implements ValueProvider {

    /**
     * Returns a new RetainedLifecycle on every call. Any reuse has to come from the wrapper that
     * holds this factory.
     */
    @Override
    public Object get() {
        return new RetainedLifecycle();
    }
}
