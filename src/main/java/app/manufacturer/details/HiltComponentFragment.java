package app.manufacturer.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.contexts.ApiClientFactory;
import app.di.ComponentHolder;
import app.ui.ImageLoader;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.components.GeneratedComponentProvider;

import app.fragments.BaseActivityHost;

/**
 * Same context wrapping as the other base fragment, plus a lazily built component and a field
 * injected on first attach.
 */
public abstract class HiltComponentFragment extends BaseActivityHost
    implements GeneratedComponentProvider {

  public ViewComponentManager.FragmentContextWrapper componentManager;

  public boolean isContextReady;

  public volatile FragmentComponentManager hiltComponent;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !isContextReady) {
      return null;
    } else {
      ensureComponentManager();
      return componentManager;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default view-model factory so view models can be built through this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation. The volatile field plus the lock give exactly one manager even when
    // several threads ask at once.
    if (hiltComponent == null) {
      synchronized (componentLock) {
        if (hiltComponent == null) {
          hiltComponent = new FragmentComponentManager(this);
        }
      }
    }
    return hiltComponent.generatedComponent();
  }

  /**
   * Runs once per instance, because every later call sees a non-null wrapper. The readiness flag
   * is taken from the base context at that moment.
   */
  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      isContextReady = ApiClientFactory.isValidContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left over from an earlier attach must point at this same activity; attaching to
    // another activity fails here.
    Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectIfNeeded();
  }

  /**
   * The flag keeps both onAttach overloads from injecting twice. The cast assumes every concrete
   * subclass is a ManufacturerPager.
   */
  public final void injectIfNeeded() {
    if (!injected) {
      injected = true;
      HiltComponent hiltComponent = (HiltComponent) generatedComponent();
     ((ManufacturerPager) this).imageLoader = (ImageLoader)((ComponentHolder) hiltComponent).singletonComponent.imageLoaderProvider.get();
    }
  }
}
