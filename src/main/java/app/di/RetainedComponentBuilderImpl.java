package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component (one per activity, kept across configuration changes) for
 * Hilt's ActivityRetainedComponentManager. The singleton component hands it out from its
 * retainedComponentBuilder() entry point.
 */
public final class RetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {

    private final ApplicationComponent module;

    public RetainedComponentBuilderImpl(ApplicationComponent module) {
        this.module = module;
    }

    /**
     * The view models get their saved state from Hilt's factory, so the holder is not kept.
     */
    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ComponentManagerImpl(module);
    }
}
