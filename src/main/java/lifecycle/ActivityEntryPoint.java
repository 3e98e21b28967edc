package lifecycle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The activity component's entry point for Hilt's view model factory (app.di.AppComponent).
 */
public interface ActivityEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint {
}
