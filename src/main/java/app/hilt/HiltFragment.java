/*
 * Supplies Hilt component wiring and field injection for many fragment types from one abstract
 * Fragment, choosing per instance by the variant given to its constructor. When the fragment
 * attaches, onAttach builds a context wrapper once and then runs injectOnce, which asks
 * generatedComponent for the component, casts it and this fragment to the types for that variant,
 * and fills that fragment's fields from the application component's providers. The component comes
 * from one FragmentComponentManager, created lazily under componentLock and shared by every method
 * that needs it. getContext and onGetLayoutInflater hand out context wrappers tied to this
 * fragment, and the ViewModel factory is wrapped through Hilt's default factories. Outside
 * injectOnce the variant changes no result, because every other switch runs the same code in each
 * branch.
 */
package app.hilt;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.tgtg.activities.postpurchase.email.EmailPromptFragment;
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationFragment;
import com.app.tgtg.activities.postpurchase.notification.SolleTiaFragment;
import com.app.tgtg.activities.postpurchase.phone.DrareFenFragment;
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationFragment;
import com.app.tgtg.activities.postpurchase.success.donation.DonationSuccessFragment;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment;
import com.braintreepayments.api.q_2;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

/**
 * Abstract: concrete fragments subclass it and pass their variant, and injectOnce casts this
 * instance to the subclass type that variant names, so a subclass must pass the matching number.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {

    /** Context wrapper returned by {@link #getContext()}; created lazily. */
    public FragmentContextWrapper componentManager;

    /**
     * Written once by componentProvider and its helpers. Volatile, so the unlocked null check
     * there sees either null or a fully constructed manager, never a partly built one.
     */
    public volatile FragmentComponentManager component;

    /**
     * Monitor that guards only the creation of component. It is held just around the second null
     * check and the assignment.
     */
    public final Object componentLock = new Object();

    /**
     * Set by injectOnce before any cast or provider read, so injection runs at most once per
     * instance even though both onAttach overloads call it. Nothing here resets it, so a
     * reattached instance is not injected again.
     */
    public boolean injected = false;

    /** Selects which generated fragment this instance backs; each value injects a different fragment type. */
    public final int variant;

    /**
     * Read by getContext. It stays false until ensureComponentManager first builds the wrapper,
     * and is computed from the host context only at that moment.
     */
    public boolean disableGetContext;

    /**
     * The variant is fixed for the life of the instance. Any value outside 0 to 13, negatives
     * included, falls to the default branch in each switch.
     */
    public HiltFragment(int variant) {
        super();
        this.variant = variant;
    }

    /**
     * Same as the other constructor, but it passes the layout resource id to Fragment, which
     * inflates that layout as this fragment's view.
     */
    public HiltFragment(int contentLayoutId, int variant) {
        super(contentLayoutId);
        this.variant = variant;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check runs before ensureComponentManager. On a first attach the field is still null
        // and the check passes. On a later attach, the wrapper built earlier must belong to this
        // same activity, otherwise checkState fails with the message below.
        FragmentContextWrapper manager = componentManager;
        Preconditions.checkState(
                manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Creates the wrapper only if this is the first attach. injectOnce then returns at once if
        // injection already happened, so reaching this point twice during one attach does no extra
        // work.
        ensureComponentManager();
        injectOnce();
    }

    /**
     * Unlike the Activity overload, this path does no same-activity check. It only makes sure the
     * wrapper exists and injects once.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    /**
     * Builds the wrapper from super.getContext() rather than this.getContext(), because the
     * override calls back into this method and would recurse. Once the field is set it is never
     * replaced, so later calls leave both it and disableGetContext untouched.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Every branch is the same. With no host context and the flag false, it returns null;
        // otherwise it returns the wrapper, creating it first if needed. Before the first attach
        // the host context is null and the flag false, so the result is null. Once the wrapper
        // exists and the flag was read as true, a detached fragment still gets the old wrapper
        // back instead of null.
        switch (variant) {
            case 0:
                if (super.getContext() == null && !disableGetContext) {
                    return null;
                } else {
                    ensureComponentManager();
                    return componentManager;
                }
            case 1:
                if (super.getContext() == null && !disableGetContext) {
                    return null;
                } else {
                    ensureComponentManager();
                    return componentManager;
                }
            case 2:
                if (super.getContext() == null && !disableGetContext) {
                    return null;
                } else {
                    ensureComponentManager();
                    return componentManager;
                }
            case 3:
                if (super.getContext() == null && !disableGetContext) {
                    return null;
                } else {
                    ensureComponentManager();
                    return componentManager;
                }
            case 4:
                if (super.getContext() == null && !disableGetContext) {
                    return null;
                } else {
                    ensureComponentManager();
                    return componentManager;
                }
            case 5:
                if (super.getContext() == null && !disableGetContext) {
                    return null;
                } else {
                    ensureComponentManager();
                    return componentManager;
                }
            case 6:
                if (super.getContext() == null && !disableGetContext) {
                    return null;
                } else {
                    ensureComponentManager();
                    return componentManager;
                }
            case 7:
                if (super.getContext() == null && !disableGetContext) {
                    return null;
                } else {
                    ensureComponentManager();
                    return componentManager;
                }
            case 8:
                if (super.getContext() == null && !disableGetContext) {
                    return null;
                } else {
                    ensureComponentManager();
                    return componentManager;
                }
            case 9:
                if (super.getContext() == null && !disableGetContext) {
                    return null;
                } else {
                    ensureComponentManager();
                    return componentManager;
                }
            case 10:
                if (super.getContext() == null && !disableGetContext) {
                    return null;
                } else {
                    ensureComponentManager();
                    return componentManager;
                }
            case 11:
                if (super.getContext() == null && !disableGetContext) {
                    return null;
                } else {
                    ensureComponentManager();
                    return componentManager;
                }
            case 12:
                if (super.getContext() == null && !disableGetContext) {
                    return null;
                } else {
                    ensureComponentManager();
                    return componentManager;
                }
            case 13:
                if (super.getContext() == null && !disableGetContext) {
                    return null;
                } else {
                    ensureComponentManager();
                    return componentManager;
                }
            default:
                if (super.getContext() == null && !disableGetContext) {
                    return null;
                } else {
                    ensureComponentManager();
                    return componentManager;
                }
        }
    }

    /**
     * Every variant passes this fragment and the default factory from Fragment to DefaultViewModelFactories.getFragmentFactory, and
     * returns the result as the factory for ViewModels.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch(variant) {
            case 0: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 2: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 3: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 4: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 5: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 6: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 7: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 8: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 9: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 10: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 11: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 12: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 13: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

            default: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps the inflater from Fragment in a fresh context wrapper for this fragment,
        // not the cached componentManager. It then returns a clone of that inflater bound to the
        // wrapper, so views it inflates see a context tied to this fragment. All branches do the
        // same.
        switch (variant) {
            case 0:
                LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 1:
                LayoutInflater layoutInflater1 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater1.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater1, this));
            case 2:
                LayoutInflater layoutInflater2 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater2.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater2, this));
            case 3:
                LayoutInflater layoutInflater3 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater3.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater3, this));
            case 4:
                LayoutInflater layoutInflater4 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater4.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater4, this));
            case 5:
                LayoutInflater layoutInflater5 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater5.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater5, this));
            case 6:
                LayoutInflater layoutInflater6 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater6.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater6, this));
            case 7:
                LayoutInflater layoutInflater7 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater7.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater7, this));
            case 8:
                LayoutInflater layoutInflater8 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater8.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater8, this));
            case 9:
                LayoutInflater layoutInflater9 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater9.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater9, this));
            case 10:
                LayoutInflater layoutInflater10 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater10.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater10, this));
            case 11:
                LayoutInflater layoutInflater11 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater11.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater11, this));
            case 12:
                LayoutInflater layoutInflater12 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater12.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater12, this));
            case 13:
                LayoutInflater layoutInflater13 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater13.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater13, this));
            default:
                LayoutInflater layoutInflater14 = super.onGetLayoutInflater(savedInstanceState);
                return layoutInflater14.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater14, this));
        }
    }

    @Override
    public final Object generatedComponent() {
       // Resolves the shared manager through componentProvider and returns the component that the
       // manager yields. injectOnce is the caller here that casts the result to a variant-specific
       // component type.
       switch(variant) {
           case 0: return componentProvider().generatedComponent();
           case 1: return componentProvider().generatedComponent();

           case 2: return componentProvider().generatedComponent();
           case 3: return componentProvider().generatedComponent();
           case 4: return componentProvider().generatedComponent();
           case 5: return componentProvider().generatedComponent();
           case 6: return componentProvider().generatedComponent();
           case 7: return componentProvider().generatedComponent();
           case 8: return componentProvider().generatedComponent();
           case 9: return componentProvider().generatedComponent();
           case 10: return componentProvider().generatedComponent();
           case 11: return componentProvider().generatedComponent();
           case 12: return componentProvider().generatedComponent();
           case 13: return componentProvider().generatedComponent();

           default: return componentProvider().generatedComponent();

       }
    }

    /** Lazily creates the component manager, double-checked under {@code componentLock}. */
    public final FragmentComponentManager componentProvider() {
        // Case 0 runs the double-checked creation inline, and every other case calls a private
        // helper with the same body. Each variant therefore ends with the single manager stored in
        // component.
        switch(variant) {
            case 0: if (component == null) {
                // Second check under the lock: two threads that both saw null on the first read
                // would otherwise each create and store their own manager.
                synchronized (componentLock) {
                    if (component == null) {
                        component = createComponent();
                    }
                }
            }
                return component;


            case 1:

                return componentLockedN();

            case 2:

                return componentLockedO();
            case 3:

                return componentLockedP();
            case 4:

                return componentLockedQ();
            case 5:

                return componentLockedR();
            case 6:
                return componentLockedS();

            case 7:
                return componentLockedT();
            case 8:
                return componentLockedU();

            case 9:
                return componentLockedV();

            case 10:

                return componentLockedW();
            case 11:

                return componentLockedX();
            case 12:

                return componentLockedY();

            case 13:

                return componentLockedZ();

            default:
                return componentLockedA();


        }
    }

    /**
     * Helper for variant 1, with the same double-checked body as case 0 above. After the first
     * creation, the unlocked read returns at once without taking componentLock.
     */
    private final FragmentComponentManager componentLockedN() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    /**
     * Helper for variant 2; same logic and same shared field as componentLockedN, so it returns
     * the same instance.
     */
    private final FragmentComponentManager componentLockedO() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }


    /**
     * Helper for variant 3; same double-checked creation of the shared component.
     */
    private final FragmentComponentManager componentLockedP() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private final FragmentComponentManager componentLockedQ() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }
    /**
     * Helper for variant 5; like the others, it writes only inside the lock and only while
     * component is still null.
     */
    private final FragmentComponentManager componentLockedR() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private final FragmentComponentManager componentLockedS() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private final FragmentComponentManager componentLockedT() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    /**
     * Helper for variant 8; same double-checked creation as the helpers above.
     */
    private final FragmentComponentManager componentLockedU() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private final FragmentComponentManager componentLockedV() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private final FragmentComponentManager componentLockedW() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private final FragmentComponentManager componentLockedX() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private final FragmentComponentManager componentLockedY() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    /**
     * Helper for variant 13; same double-checked creation as the helpers above.
     */
    private final FragmentComponentManager componentLockedZ() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;

    }

    /**
     * Helper for the default branch, used by any variant outside 0 to 13; same logic as the
     * others.
     */
    private final FragmentComponentManager componentLockedA() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;

    }

    /** Creates a new component manager bound to this fragment. */
    public final FragmentComponentManager createComponent() {
        // Every branch builds a new manager around this fragment. The cached instance lives in
        // component, so calling this directly returns a fresh manager rather than the one
        // componentProvider hands out.
        switch(variant) {
            case 0: return new FragmentComponentManager(this);
            case 1: return new FragmentComponentManager(this);
            case 2: return new FragmentComponentManager(this);
            case 3: return new FragmentComponentManager(this);
            case 4: return new FragmentComponentManager(this);
            case 5: return new FragmentComponentManager(this);
            case 6: return new FragmentComponentManager(this);
            case 7: return new FragmentComponentManager(this);
            case 8: return new FragmentComponentManager(this);
            case 9: return new FragmentComponentManager(this);
            case 10: return new FragmentComponentManager(this);
            case 11: return new FragmentComponentManager(this);
            case 12: return new FragmentComponentManager(this);
            case 13: return new FragmentComponentManager(this);

            default: return new FragmentComponentManager(this);

        }

    }

    public void injectOnce() {
        // Each branch casts the component and this fragment to the types for its variant, then
        // assigns the fields that variant needs. A variant that does not match the real types
        // fails at the cast with ClassCastException.
        switch(variant) {
            // Variant 0 assigns no field. It only casts the component to ContactUsSpinnerType and
            // the fragment to BaseFragment.
            case 0: if (!injected) {
                // The flag goes up before generatedComponent() and the casts run, so if a cast or
                // provider throws, later calls skip injection instead of trying again.
                injected = true;
                ((ContactUsSpinnerType) generatedComponent()).getClass();
                BaseFragment baseFragment = (BaseFragment) this;
            }
                return;

            case 1: if (!injected) {
                injected = true;
                // Variant 1 reaches the application component through the ComponentHolder cast. It
                // fills locationSettingsHelper from receiptStoreProvider and braintreeHelper from
                // q_2.INSTANCE, and it also queries the event tracking provider.
                app.location.LocationPickerComponent generatedComponent = (app.location.LocationPickerComponent) generatedComponent();
                app.location.LocationPickerFragment locationPickerFragment = (app.location.LocationPickerFragment) this;
                app.di.ApplicationComponent applicationComponent = ((app.di.ComponentHolder) generatedComponent).applicationComponent ;
                locationPickerFragment.locationSettingsHelper = (app.consent.state.LocationSettingsHelper) applicationComponent.receiptStoreProvider.get();
                tracking.EventTrackingManager eventTracker = (tracking.EventTrackingManager) applicationComponent.eventTrackingManagerProvider.get();
                locationPickerFragment.braintreeHelper = q_2.INSTANCE;
            }
            return;
            case 2: if (!injected) {
                injected = true;
                // Variant 2 assigns eventTrackingManager on the onboarding fragment from the
                // application component's event tracking provider, after also reading
                // receiptStoreProvider.
                app.onboarding.OnboardingComponent  generatedComponent =   ((app.onboarding.OnboardingComponent) generatedComponent());
                app.onboarding.OnboardingFragment onboardingFragment =  ((app.onboarding.OnboardingFragment) this);
                 app.di.ApplicationComponent applicationComponent = ((app.di.ComponentHolder) generatedComponent).applicationComponent;

                app.consent.state.LocationSettingsHelper locationSettingsHelper = (app.consent.state.LocationSettingsHelper) applicationComponent.receiptStoreProvider.get();
                onboardingFragment.eventTrackingManager = (tracking.EventTrackingManager) applicationComponent.eventTrackingManagerProvider.get();

            }
            return;

            case 3: if (!injected) {
                // Variant 3 only casts, to BrowseMapComponent and BrowseMapFragment.
                injected = true;
                ((app.browse.animation.BrowseMapComponent) generatedComponent()).getClass();
                app.browse.animation.BrowseMapFragment browseMapFragment = (app.browse.animation.BrowseMapFragment) this;
            }
            return;
            case 4:

                if (!injected) {
                    // Variants 4 and 5 read the same inMemoryStoreProvider and store its value,
                    // cast to ImageLoader, into impressionHelper on their own fragment type.
                    injected = true;
                    ((app.map.items.BrowseListFragment) this).impressionHelper = (app.ui.ImageLoader) (((app.di.ComponentHolder) (app.map.items.BrowseListComponent) generatedComponent()).applicationComponent).inMemoryStoreProvider.get();
                }
            return;
            case 5:
                if (!injected) {
                    injected = true;
                    ((app.discover.SearchBottomFragment) this).impressionHelper = (app.ui.ImageLoader) (((app.di.ComponentHolder) (app.discover.SearchBottomComponent) generatedComponent()).applicationComponent).inMemoryStoreProvider.get();
                }
            return;
            case 6:
                if (!injected) {
                    injected = true;
                    // Variant 6 casts both sides and reads the event tracking provider, but
                    // assigns no field on EmailPromptFragment.
                    app.listeners.email.EmailPromptComponent generatedComponent = (app.listeners.email.EmailPromptComponent) generatedComponent();
                    EmailPromptFragment emailPromptFragment = (EmailPromptFragment) this;
                    tracking.EventTrackingManager eventTracker = (tracking.EventTrackingManager) (((app.di.ComponentHolder) generatedComponent).applicationComponent).eventTrackingManagerProvider.get();
                }
                return;
            case 7:
                if (!injected) {
                    // Variants 7 through 13 only perform the casts, each checking that the
                    // component and fragment types match the variant number.
                    injected = true;
                    ((app.postpurchase.emailexplanation.EmailExplanationComponent) generatedComponent()).getClass();
                    EmailExplanationFragment emailExplanationFragment = (EmailExplanationFragment) this;
                }
            return;


            case 8: if (!injected) {
                injected = true;
                ((app.postpurchase.notification.SolleTiaComponent) generatedComponent()).getClass();
                SolleTiaFragment solleTiaFragment = (SolleTiaFragment) this;
            }
            return;

            case 9: if (!injected) {
                injected = true;
                ((app.postpurchase.phone.DrareFenComponent)(generatedComponent())).getClass();
                DrareFenFragment drareFenFragment = (DrareFenFragment) this;
            }
            return;

            case 10: if (!injected) {
                injected = true;
                ((app.postpurchase.phoneexplanation.PhoneExplanationComponent)(generatedComponent())).getClass();
                PhoneExplanationFragment phoneExplanationFragment = (PhoneExplanationFragment) this;
            }
            return;

            case 11: if (!injected) {
                injected = true;
                ((app.postpurchase.success.donation.DonationSuccessComponent)(generatedComponent())).getClass();
                DonationSuccessFragment donationSuccessFragment = (DonationSuccessFragment) this;
            }
            return;

            case 12: if (!injected) {
                injected = true;
                ((app.postpurchase.success.purchase.PurchaseSuccessComponent)(generatedComponent())).getClass();
                PurchaseSuccessFragment purchaseSuccessFragment = (PurchaseSuccessFragment) this;
            }
            return;

            case 13: if (!injected) {
                injected = true;
                ((app.store.login.StoreLoginComponent)(generatedComponent())).getClass();
                app.store.login.StoreLoginBaseFragment storeLoginBaseFragment = (app.store.login.StoreLoginBaseFragment) this;
            }
            return;

            default: if (!injected) {
                // Any variant outside 0 to 13 lands here, so it must back
                // ManufactureAddressFragment with a ManufactureAddressComponent, or the cast fails
                // after the flag is already set.
                injected = true;
                ((app.address.ManufactureAddressComponent) generatedComponent()).getClass();
                app.address.ManufactureAddressFragment manufactureAddressFragment = (app.address.ManufactureAddressFragment) this;
            }
                return;

        }
    }


}
