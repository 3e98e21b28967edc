/*
 * Retained injection component for activities. It stores the application component and a provider
 * that creates the retained lifecycle object once and returns the cached one after that. Its
 * activity builder makes a new AppComponent per build and passes itself as the retained parent.
 * Every AppComponent built from it therefore refers back to this one retained component and its
 * single lifecycle object.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ComponentManagerImpl implements retained.RetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, component.ComponentMarker {

    public final ComponentManagerImpl retainedComponent = this;

    public final ApplicationComponent module;

    public Provider singletonProvider;

    public ComponentManagerImpl(ApplicationComponent module) {

        this.module = module;

        // Built once per component. get() goes through the DoubleCheck wrapper rather than
        // calling the factory directly.
        this.singletonProvider = DoubleCheck.provider(
                new SingletonProviderFactory());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because SingletonProviderFactory returns RetainedLifecycleImpl, and
        // DoubleCheck makes every call after the first return that same instance.
        return (ActivityRetainedLifecycle) singletonProvider.get();
    }

    /**
     * Each activity gets its own activity component, built under this retained component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // The activity passed in is ignored; build does not depend on it.
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new AppComponent(module, ComponentManagerImpl.this);
            }
        };
    }
}
