package component;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks the app's generated Hilt components (activity, retained, fragment, view and view model
 * components in app.di) as Hilt's generated components.
 */
public interface ComponentMarker extends GeneratedComponent {
}
