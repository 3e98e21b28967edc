package retained;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * The activity-retained component (app.di.ComponentManagerImpl): it outlives configuration
 * changes and builds the activity components.
 */
public interface RetainedComponent extends ActivityRetainedComponent {
}
