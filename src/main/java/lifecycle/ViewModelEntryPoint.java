package lifecycle;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * The view model component's entry point: the view model providers Hilt's factory creates view
 * models from (app.di.ViewModelImpl).
 */
public interface ViewModelEntryPoint extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
