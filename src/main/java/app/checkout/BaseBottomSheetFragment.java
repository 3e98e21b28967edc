package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.common.FetchAllBucketsCont;
import app.common.FetchAllBucketsContInjector;
import app.filters.sheet.FiltersBottomSheet;
import app.filters.sheet.FiltersBottomSheetInjector;
import app.login.terms.TermsBottomSheet;
import app.login.terms.TermsBottomSheetInjector;
import app.storeview.adapter.StorePreviewBottomSheet;
import app.storeview.adapter.StorePreviewBottomSheetInjector;
import app.util2.ApiClientFactory;
import dagger.hilt.internal.Preconditions;
import components.GeneratedComponentProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import sheets.BaseSheetFragment;

/**
 * Hilt base shared by several fragments; {@code variant} tells which concrete fragment this instance is.
 **/
public abstract class BaseBottomSheetFragment extends BaseSheetFragment implements GeneratedComponentProvider {
   /**
    * Chooses the injector and subclass cast in injectIfNecessary: 0 to 4, or any other value for
    * the last one. Every other method behaves the same for all variants.
    */
   public final int variant;
   public FragmentContextWrapper componentContext;
   public final Object componentLock;
   public boolean contextCreated;
   public volatile FragmentComponentManager componentManager;
   public boolean injected = false;

   /**
    * The lock must exist before the first getComponentManager call. Every branch creates it the
    * same way.
    */
   public BaseBottomSheetFragment(int version) {
      this.variant = version;
      switch(this.variant) {
    case 0:this.componentLock = new Object();
         this.injected = false;
         break;
      case 1:this.componentLock = new Object();
         this.injected = false;
            break;
         case 2:this.componentLock = new Object();
         this.injected = false;
         break;
    case 3:this.componentLock = new Object();
         this.injected = false;
      	break;
      case 4:this.componentLock = new Object();
         this.injected = false;
         break;
      
      default:this.componentLock = new Object();
         this.injected = false;
         break;
      }
   }

   /**
    * Double-checked creation. Because componentManager is volatile, the second null check under
    * the lock ensures only one manager is ever created per fragment.
    */
   private FragmentComponentManager getComponentManagerLazy1() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   private FragmentComponentManager getComponentManagerLazy2() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   private FragmentComponentManager getComponentManagerLazy3() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   private FragmentComponentManager getComponentManagerLazy4() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   private FragmentComponentManager getComponentManagerLazy5() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final Context getContext() {
      switch(this.variant) {
    case 0:
         if (super.getContext() == null && !this.contextCreated) {
            return null;
         } else {
            this.initContext();
            return this.componentContext;
         }
         case 1:if (super.getContext() == null && !this.contextCreated) return null;
      	this.initContext();
      	return this.componentContext;
      case 2:if (super.getContext() == null && !this.contextCreated) return null;
      	this.initContext();
      	return this.componentContext;
      case 3:if (super.getContext() == null && !this.contextCreated) return null;
      	this.initContext();
      	return this.componentContext;
      case 4:if (super.getContext() == null && !this.contextCreated) return null;
      	this.initContext();
      	return this.componentContext;
         
      default:if (super.getContext() == null && !this.contextCreated) return null;
      	this.initContext();
      	return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      switch(this.variant) {
    case 0:return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 1:return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 2:return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 3:return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 4:return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      
      default:return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      }
   }

   @Override
   public final Object generatedComponent() {
      switch(this.variant) {
    case 0:return this.getComponentManager().generatedComponent();
      case 1:return this.getComponentManager().generatedComponent();
      case 2:return this.getComponentManager().generatedComponent();
      case 3:return this.getComponentManager().generatedComponent();
      case 4:return this.getComponentManager().generatedComponent();
      
      default:return this.getComponentManager().generatedComponent();
      }
   }

   /**
    * Variant 0 builds the manager inline and the others use the helpers. All paths create at most
    * one manager.
    */
   public final FragmentComponentManager getComponentManager() {
      switch(this.variant) {
    case 0:if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
               if (this.componentManager == null) {
                  this.componentManager = this.createComponentManager();
               }
            }
         }

         return this.componentManager;
      case 1:return this.getComponentManagerLazy1();
      case 2:return this.getComponentManagerLazy2();
      case 3:return this.getComponentManagerLazy3();
      case 4:return this.getComponentManagerLazy4();
      
      default:return this.getComponentManagerLazy5();
      }
   }

   @Override
   public final void onAttach(Context context) {
      switch(this.variant) {
    case 0:super.onAttach(context);
      this.initContext();
      this.injectIfNecessary();
      return;
      case 1:super.onAttach(context);
      this.initContext();
      this.injectIfNecessary();
      return;
      case 2:super.onAttach(context);
      this.initContext();
      this.injectIfNecessary();
      return;
      case 3:super.onAttach(context);
      this.initContext();
      this.injectIfNecessary();
      return;
      case 4:super.onAttach(context);
      this.initContext();
      this.injectIfNecessary();
      return;
      
      default:super.onAttach(context);
      this.initContext();
      this.injectIfNecessary();
      return;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      switch(this.variant) {
      case 0:super.onAttach(activity);
         // Declared in the first case and reused by the later cases, since they share the switch
         // scope.
         boolean defaultValid = true;
         boolean valid;
         // If no wrapper exists yet, there is nothing to compare, so the attach is valid.
         if (this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity) {
            valid = true;
         } else {
            valid = false;
         }

         Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
         this.initContext();
         this.injectIfNecessary();
         return;
      case 1:super.onAttach(activity);
         defaultValid = true;
         if (this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity) {
            valid = defaultValid;
         } else {
            valid = false;
         }
		 Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
     this.initContext();
     this.injectIfNecessary();
     return;
      case 2:super.onAttach(activity);
      defaultValid = true;
      if (this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity) {
         valid = defaultValid;
      } else {
         valid = false;
      }
      Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  this.initContext();
  this.injectIfNecessary();
  return;
      case 3:super.onAttach(activity);
      defaultValid = true;
      if (this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity) {
         valid = defaultValid;
      } else {
         valid = false;
      }
      Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  this.initContext();
  this.injectIfNecessary();
  return;
      case 4:super.onAttach(activity);
      defaultValid = true;
      if (this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity) {
         valid = defaultValid;
      } else {
         valid = false;
      }
      Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  this.initContext();
  this.injectIfNecessary();
  return;
      
      default:super.onAttach(activity);
      defaultValid = true;
      if (this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity) {
         valid = defaultValid;
      } else {
         valid = false;
      }
      Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  this.initContext();
  this.injectIfNecessary();
  return;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      switch(this.variant) {
      case 0: {
         LayoutInflater inflater = super.onGetLayoutInflater(bundle);
         return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 1: {
         LayoutInflater inflater = super.onGetLayoutInflater(bundle);
         return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 2: {
         LayoutInflater inflater = super.onGetLayoutInflater(bundle);
         return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 3: {
         LayoutInflater inflater = super.onGetLayoutInflater(bundle);
         return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 4: {
         LayoutInflater inflater = super.onGetLayoutInflater(bundle);
         return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      
      default: {
         LayoutInflater inflater = super.onGetLayoutInflater(bundle);
         return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      }
   }

   public final FragmentComponentManager createComponentManager() {
      switch(this.variant) {
      case 0:return new FragmentComponentManager(this);
      case 1:return new FragmentComponentManager(this);
      case 2:return new FragmentComponentManager(this);
      case 3:return new FragmentComponentManager(this);
      case 4:return new FragmentComponentManager(this);
      
      default:return new FragmentComponentManager(this);
      }
   }

   /**
    * Only the first call creates the wrapper. contextCreated is read from that same context at
    * that moment and is not updated later.
    */
   public final void initContext() {
      switch(this.variant) {
      case 0: if (this.componentContext == null) {
            Context context = super.getContext();
            // super.getContext must already be set here, which is why onAttach calls super first.
            this.componentContext = new FragmentContextWrapper(context, this);
            this.contextCreated = ApiClientFactory.isFragmentGetContextFixEnabled(super.getContext());
         }
         return;
         case 1: if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.contextCreated = ApiClientFactory.isFragmentGetContextFixEnabled(super.getContext());
         }
         return;
         case 2: if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.contextCreated = ApiClientFactory.isFragmentGetContextFixEnabled(super.getContext());
         }
         return;
         case 3: if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.contextCreated = ApiClientFactory.isFragmentGetContextFixEnabled(super.getContext());
         }
         return;
         case 4: if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.contextCreated = ApiClientFactory.isFragmentGetContextFixEnabled(super.getContext());
         }
         return;
         default: if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.contextCreated = ApiClientFactory.isFragmentGetContextFixEnabled(super.getContext());
         }
         return;
      }
   }

   /**
    * injected is set before the casts. If a cast throws ClassCastException, later calls skip
    * injection instead of retrying.
    */
   public final void injectIfNecessary() {
      switch(this.variant) {
      case 0:
      if (!this.injected) {
         this.injected = true;
         ((EmptyFavoriteView)this.generatedComponent()).getClass();
         // The variant must match the concrete subclass, or this cast fails.
         EmbeddedCheckoutFragment fragment = (EmbeddedCheckoutFragment)this;
      }
      return;
   // The payment variant needs PaymentFragmentInjector and a PaymentFragment subclass.
   case 1:if (!this.injected) {
      this.injected = true;
      ((PaymentFragmentInjector)this.generatedComponent()).getClass();
      PaymentFragment fragment = (PaymentFragment)this;
   }
   return;
 // The filters sheet variant.
 case 2:if (!this.injected) {
   this.injected = true;
   ((FiltersBottomSheetInjector)this.generatedComponent()).getClass();
   FiltersBottomSheet fragment = (FiltersBottomSheet)this;
}
return;
// The terms sheet variant.
case 3:if (!this.injected) {
   this.injected = true;
   ((TermsBottomSheetInjector)this.generatedComponent()).getClass();
   TermsBottomSheet fragment = (TermsBottomSheet)this;
}
return;
// The store preview sheet variant.
case 4:if (!this.injected) {
   this.injected = true;
   ((StorePreviewBottomSheetInjector)this.generatedComponent()).getClass();
   StorePreviewBottomSheet fragment = (StorePreviewBottomSheet)this;
}
return;

// Every variant value other than 0 to 4 lands here, so an unexpected value expects a
// FetchAllBucketsCont.
default:
      if (!this.injected) {
         this.injected = true;
         ((FetchAllBucketsContInjector)this.generatedComponent()).getClass();
         FetchAllBucketsCont storePurchaseSheet = (FetchAllBucketsCont)this;
      }
      return;
      }
   }
}
