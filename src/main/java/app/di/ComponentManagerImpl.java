package app.di;

import provider.ValueProvider;

import scoping.CachingProviders;

public final class ComponentManagerImpl implements retained.RetainedComponent, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2, component.ComponentMarker {

    /**
     * Self-reference, so code holding this component can read it as a field.
     */
    public final ComponentManagerImpl retainedComponent = this;

    public final ApplicationComponent module;

    public ValueProvider singletonProvider;

    public ComponentManagerImpl(ApplicationComponent module) {

        this.module = module;

        // Built once per component. get() goes through the CachingProviders wrapper rather than
        // calling the factory directly.
        this.singletonProvider = CachingProviders.cached(
                new SingletonProviderFactory());
    }
}
