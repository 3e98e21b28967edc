package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.r_2;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.common.WaitForThirdPartyDialog;
import app.common.WaitForThirdPartyDialogInjector;

import app.di.ComponentHolder;

import tracking.EventTrackingManager;

import dagger.hilt.internal.Preconditions;

import hilt.GeneratedComponentProvider;

import api.ApiClientFactory;

/**
 * Hilt base shared by two fragments: mode 0 injects {@link TrackingConsentDialogFragment},
 * any other mode injects {@link WaitForThirdPartyDialog}.
 */
public abstract class BaseHiltFragment extends r_2 implements GeneratedComponentProvider {
    /**
     * Lock used only to create componentManagerCache once.
     */
    public final Object lock = new Object();
    /**
     * Volatile so the unlocked null check sees a manager fully built by another thread.
     */
    public volatile FragmentComponentManager componentManagerCache;
    /**
     * Set from ensureContext; if true, getContext returns the wrapper even when the framework
     * context is null.
     */
    public boolean injected;
    /**
     * Wraps the attached context for Hilt; created once by ensureContext and kept afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Fixed at construction; picks the injection branch, 0 for the consent dialog and anything
     * else for the wait dialog.
     */
    public final int mode;
    /**
     * Guards inject so members are set once even though onAttach can run more than once.
     */
    public boolean injectedFlag = false;

    /**
     * Lazily builds the manager with double-checked locking; used by the non-zero mode.
     */
    private FragmentComponentManager getComponentManagerLocked() {
        if (componentManagerCache == null) {
            Object lockObj;
            lockObj = lock;
            synchronized (lockObj) {
                // Checked again inside the lock because another thread may have created the
                // manager between the checks.
                if (this.componentManagerCache == null) {
                    int typeId = mode;
                    this.componentManagerCache = typeId != 0 ? new FragmentComponentManager(this) : new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache;
    }

    public BaseHiltFragment(int typeId) {
        this.mode = typeId;
    }

    @Override
    public final Context getContext() {
        // Null before attach unless injected is set; after that, the wrapped context.
        return switch (this.mode) {
            case 0 -> {
                ViewComponentManager.FragmentContextWrapper cm = null;
                // Without a framework context the wrapper is returned only when injected is set.
                if (super.getContext() != null || injected) {
                    ensureContext();
                    cm = this.componentContext;
                }
                yield cm;
            }
            default -> {
                ViewComponentManager.FragmentContextWrapper cm = null;
                if (super.getContext() != null || injected) {
                    ensureContext();
                    cm = this.componentContext;
                }
                yield cm;
            }
        };
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply the view-model factory, passing the default factory as fallback.
        return switch (this.mode) {
            case 0 -> DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default -> DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        };
    }

    @Override
    public final Object generatedComponent() {
        return switch (this.mode) {
            case 0 -> this.componentManager().generatedComponent();
            default -> this.componentManager().generatedComponent();
        };
    }

    /**
     * Returns the single component manager, creating it on first use; both branches build the same
     * type.
     */
    public final FragmentComponentManager componentManager() {
        return switch (this.mode) {
            case 0 -> {
                // double-checked creation under the lock
                if (componentManagerCache == null) {
                    Object lockObj;
                    lockObj = lock;
                    synchronized (lockObj) {
                        if (componentManagerCache == null) {
                            int typeCode;
                            FragmentComponentManager localManager;
                            typeCode = mode;
                            localManager = typeCode != 0 ? new FragmentComponentManager(this) : new FragmentComponentManager(this);
                            componentManagerCache = localManager;
                        }
                    }
                }
                // Read after the lock, so it is non-null once creation above has finished.
                yield componentManagerCache;
            }
            default -> getComponentManagerLocked();
        };
    }

    @Override
    public final void onAttach(Context ctx) {
        switch (this.mode) {
            case 0 -> {
                // The context wrapper is created before inject, since injection needs
                // generatedComponent.
                super.onAttach(ctx);
                ensureContext();

                this.inject();
            }
            default -> {
                super.onAttach(ctx);
                ensureContext();

                this.inject();
            }
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Inflated views get the Hilt wrapper as context so they can reach the fragment's
        // component.
        return switch (this.mode) {
            case 0 -> {
                LayoutInflater clone = super.onGetLayoutInflater(bundle);
                yield clone.cloneInContext(new ViewComponentManager.FragmentContextWrapper(clone, this));
            }
            default -> {
                LayoutInflater clone = super.onGetLayoutInflater(bundle);
                yield clone.cloneInContext(new ViewComponentManager.FragmentContextWrapper(clone, this));
            }
        };
    }

    /**
     * Creates the wrapper only once; calls after the first leave componentContext and injected as
     * they are.
     */
    public final void ensureContext() {
        switch (this.mode) {
            case 0 -> {
                if (componentContext == null) {
                    Context base = super.getContext();
                    this.componentContext = new ViewComponentManager.FragmentContextWrapper(base, this);
                    this.injected = ApiClientFactory.isGetContextFixDisabled(super.getContext());
                }
            }
            default -> {
                if (componentContext == null) {
                    Context base = super.getContext();
                    this.componentContext = new ViewComponentManager.FragmentContextWrapper(base, this);
                    this.injected = ApiClientFactory.isGetContextFixDisabled(super.getContext());
                }
            }
        }
    }

    /**
     * Casts this to the concrete fragment for the mode, so a subclass must match the mode it
     * passes.
     */
    public final void inject() {
        switch (this.mode) {
            case 0 -> {
                if (!injectedFlag) {
                    this.injectedFlag = true;
                    TrackingConsentDialogFragmentInjector injector = (TrackingConsentDialogFragmentInjector) generatedComponent();
                    // this fragment has no members to inject
                    TrackingConsentDialogFragment self = (TrackingConsentDialogFragment) this;
                    // Only checks the component is non-null; nothing is assigned.
                    injector.getClass();
                }
            }
            default -> {
                if (!injectedFlag) {
                    this.injectedFlag = true;
                    WaitForThirdPartyDialogInjector injector = (WaitForThirdPartyDialogInjector) generatedComponent();
                    WaitForThirdPartyDialog target = (WaitForThirdPartyDialog) this;
                    // Field is filled from the component's provider; it runs once per instance
                    // because of injectedFlag.
                    target.paymentViewModel = (EventTrackingManager) ((ComponentHolder) injector).component.eventTrackingManagerProvider.get();
                }
            }
        }
    }

    @Override
    public final void onAttach(Activity act) {
        switch (this.mode) {
            case 0 -> {
                super.onAttach(act);
                ViewComponentManager.FragmentContextWrapper cm = this.componentContext;
                // A retained fragment re-attached to another activity would keep a stale wrapper,
                // so a different activity fails the check.
                boolean ok = cm == null || FragmentComponentManager.findActivity(cm) == act;
                // Runs before ensureContext, because ensureContext keeps any existing wrapper.
                Preconditions.checkState(ok, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext();

                this.inject();
            }
            default -> {
                super.onAttach(act);
                ViewComponentManager.FragmentContextWrapper cm = this.componentContext;
                boolean ok = cm == null || FragmentComponentManager.findActivity(cm) == act;
                Preconditions.checkState(ok, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext();

                this.inject();
            }
        }
    }
}
