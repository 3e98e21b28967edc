package app.favorites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.api.ApiClientFactory;
import app.base.BaseActivityHost;
import app.component.GeneratedComponentProvider;
import app.di.ComponentHolder;
import app.ui.ImageLoader;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt fragment base for FavoritesFragment; it also supplies its own generated component.
 */
public abstract class BaseHiltHost extends BaseActivityHost implements GeneratedComponentProvider {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean componentReady;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs once; the cast means only FavoritesFragment may extend this class.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            BaseComponentHost baseComponentHost = (BaseComponentHost) generatedComponent();
            ((FavoritesFragment) this).impressionHelper = (ImageLoader) ((ComponentHolder) baseComponentHost).applicationComponent.emptyResultProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Set only when the wrapper is first built, so it reflects the context at first
            // attach.
            this.componentReady = ApiClientFactory.isDirectBoot(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports no context unless the direct-boot flag was set.
        if (super.getContext() == null && !this.componentReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus lock ensure one manager even with
        // concurrent callers.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // Re-attaching to a different activity fails this check, since the wrapper would still
        // point at the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
