package lifecycle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component's entry point for Hilt's view model factory (app.di.ComponentHolder).
 */
public interface FragmentEntryPoint extends DefaultViewModelFactories.FragmentEntryPoint {
}
