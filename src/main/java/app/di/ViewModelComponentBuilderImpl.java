/*
 * Collects the saved state handle Hilt's factory passes in. build then makes a ViewModelImpl from
 * that handle, the singleton component and the activity-retained component given at construction.
 * Without an earlier savedStateHandle call, build passes null.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds one view model component per view model Hilt's factory creates, with that view model's
 * saved state.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {

    private final ApplicationComponent module;

    private final ComponentManagerImpl retainedComponent;

    private SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilderImpl(ApplicationComponent module, ComponentManagerImpl retainedComponent) {
        this.module = module;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // The handle is kept for the next build; a later call replaces it.
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // The lifecycle is accepted for the builder contract but not kept, so the built component
        // never receives it.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelImpl(module, retainedComponent, savedStateHandle);
    }
}
