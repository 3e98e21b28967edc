package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import dagger.internal.Provider;

public final class SingletonProviderFactory implements Provider {

    /**
     * Returns a new RetainedLifecycleImpl on every call. Any reuse has to come from the wrapper that
     * holds this factory.
     */
    @Override
    public Object get() {
        return new RetainedLifecycleImpl();
    }
}
