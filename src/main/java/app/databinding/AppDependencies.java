/*
 * Holds thirty untyped slots that one of two constructors fills. Given a ContextModule, it wires
 * an object graph: each slot gets a provider built by a factory from providers assigned earlier,
 * most wrapped in DoubleCheck.provider, so the statement order is the dependency order. Two slots,
 * sessionHolder and mainViewModel, start as empty DelegateProvider placeholders so that providers
 * built before their real providers can already hold them; each delegate is set once near the end.
 * The other constructor builds nothing and instead stores the views of an address form in the same
 * slots.
 */
package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.data.AppUtils;
import app.data.IconBinding;
import app.data.ListViewHolder;

import services.ConnectivityProbe;
import services.PreferenceHolder;
import services.RepositoryBinder;
import services.ServiceBinder;

import di.CartFactory;
import di.ContextModule;
import di.NetworkClientFactory;
import di.NetworkModule;
import di.OrderFactory;
import di.RepositoryFactory;
import di.ScreenViewModelFactory;

import inject.DelegateProvider;
import inject.DoubleCheck;
import inject.Provider;

import imaging.ImageViewHolder;

import scheduling.SchedulerProvider;

import viewutil.ViewUtils;

import api.ApiClientFactory;

import serialization.SerializationExceptions;

import com.app.tgtg.customview.NoChangingBackgroundTextInputLayout;
import com.app.tgtg.customview.manufactureaddressfragment.AddressEditText;

public final class AppDependencies {
   /**
    * Holds a NetworkModule built from the ContextModule in the graph constructor and is the first
    * input of many providers; the form constructor puts rootLayout here.
    */
   public final Object appModule;
   public final Object appComponent;
   public final Object connectivityState;
   public final Object navigationGuard;
   public final Object orderRepository;
   public final Object networkMonitor;
   public final Object tokenRefresher;
   public final Object analyticsTracker;
   public final Object workManagerHelper;
   public final Object dispatcher;
   public final Object locationProvider;
   public final Object checkoutViewModel;
   public final Object sessionHolder;
   public final Object notificationHandler;
   public final Object userProfileHolder;
   public final Object analyticsLogger;
   public final Object locationSource;
   public final Object itemRepository;
   public final Object authRepository;
   public final Object networkClient;
   public final Object preferenceStore;
   public final Object screenState;
   public final Object remoteApi;
   public final Object mainViewModel;
   public final Object imageLoader;
   public final Object errorHandler;
   public final Object viewModelFactory;
   public final Object cartManager;
   public final Object searchRepository;
   public final Object viewModelHolder;


   public AppDependencies(ContextModule contextModule) {
      // Points back at this object; in the form constructor this slot holds rootConstraint.
      this.appComponent = this;
      // contextModule is read only here, so every provider that needs it gets it through
      // appModule.
      this.appModule = new NetworkModule(contextModule);
      // Factory classes are reused with different trailing ints and inputs, e.g.
      // NetworkClientFactory with appModule and 1 here, and with sessionHolder and 0 for
      // navigationGuard; keep each int with its own inputs.
      this.networkClient = DoubleCheck.provider(new NetworkClientFactory((Provider) this.appModule, 1));
      this.authRepository = DoubleCheck.provider(new RepositoryFactory((Provider) this.appModule, (Provider) this.networkClient, 0));
      // Slots with no inputs wrap a shared INSTANCE through the same DoubleCheck.provider call as
      // factory-built ones.
      this.dispatcher = DoubleCheck.provider(ViewUtils.INSTANCE);
      this.errorHandler = DoubleCheck.provider(SerializationExceptions.INSTANCE);
      // itemRepository feeds searchRepository on the next line and many later slots, so it must be
      // built this early.
      this.itemRepository = DoubleCheck.provider(new RepositoryBinder((Provider) this.authRepository, (Provider) this.networkClient, (Provider) this.errorHandler, 2));
      this.searchRepository = DoubleCheck.provider(new RepositoryBinder((Provider) this.appModule, (Provider) this.dispatcher, (Provider) this.itemRepository, 1));
      this.preferenceStore = DoubleCheck.provider(new ServiceBinder((Provider) this.appModule, 2));
      // Empty placeholder: providers built below take sessionHolder now, while its real provider
      // needs cartManager, which is built only once mainViewModel is filled in.
      this.sessionHolder = new DelegateProvider();
      this.analyticsTracker = DoubleCheck.provider(AppUtils.INSTANCE);
      this.locationSource = DoubleCheck.provider(new IconBinding(this.authRepository, this.sessionHolder, this.dispatcher, this.analyticsTracker, 12));
      // Second placeholder, closing a loop: orderRepository takes it, screenState takes
      // orderRepository, and the provider later put in here takes screenState.
      this.mainViewModel = new DelegateProvider();
      this.orderRepository = DoubleCheck.provider(new OrderFactory((Provider) this.authRepository, (Provider) this.sessionHolder, (Provider) this.mainViewModel, (Provider) this.dispatcher, (Provider) this.itemRepository, 0));
      this.tokenRefresher = DoubleCheck.provider(new ConnectivityProbe((Provider) this.authRepository, 1));
      this.locationProvider = DoubleCheck.provider(new ServiceBinder((Provider) this.authRepository, 1));
      this.viewModelHolder = DoubleCheck.provider(new CartFactory((Provider) this.authRepository, (Provider) this.sessionHolder, (Provider) this.locationSource, (Provider) this.analyticsTracker, (Provider) this.dispatcher, (Provider) this.errorHandler, (Provider) this.itemRepository, 1));
      this.userProfileHolder = DoubleCheck.provider(new RepositoryFactory((Provider) this.authRepository, (Provider) this.sessionHolder, 1));
      this.checkoutViewModel = DoubleCheck.provider(new OrderFactory((Provider) this.authRepository, (Provider) this.sessionHolder, (Provider) this.locationSource, (Provider) this.analyticsTracker, (Provider) this.dispatcher, 1));
      this.navigationGuard = DoubleCheck.provider(new NetworkClientFactory((Provider) this.sessionHolder, 0));
      this.notificationHandler = DoubleCheck.provider(new com.google.firebase.messaging.v_2(this.locationSource, this.authRepository, this.navigationGuard, this.errorHandler));
      // Takes nine slots, including orderRepository and notificationHandler, so it must come after
      // all of them.
      this.screenState = DoubleCheck.provider(new ScreenViewModelFactory((Provider) this.locationSource, (Provider) this.sessionHolder, (Provider) this.orderRepository, (Provider) this.tokenRefresher, (Provider) this.locationProvider, (Provider) this.viewModelHolder, (Provider) this.userProfileHolder, (Provider) this.checkoutViewModel, (Provider) this.notificationHandler, 1));
      this.connectivityState = DoubleCheck.provider(SchedulerProvider.INSTANCE);
      this.remoteApi = DoubleCheck.provider(ApiClientFactory.INSTANCE);
      // The real provider for mainViewModel; the local variable is reused below for
      // sessionHolder's provider.
      Provider pushnotificationcbProvider = DoubleCheck.provider(new ScreenViewModelFactory((Provider) this.appModule, (Provider) this.locationSource, (Provider) this.screenState, (Provider) this.sessionHolder, (Provider) this.dispatcher, (Provider) this.connectivityState, (Provider) this.analyticsTracker, (Provider) this.remoteApi, (Provider) this.itemRepository, 0));
      // Each placeholder accepts one delegate; finding one already set throws
      // IllegalStateException instead of replacing it.
      if (((DelegateProvider)this.mainViewModel).delegate != null) {
         throw new IllegalStateException();
      } else {
         ((DelegateProvider)this.mainViewModel).delegate = pushnotificationcbProvider;
         // Built here because it takes mainViewModel and must exist before sessionHolder's
         // provider, which takes cartManager.
         this.cartManager = DoubleCheck.provider(new CartFactory((Provider) this.preferenceStore, (Provider) this.mainViewModel, (Provider) this.dispatcher, (Provider) this.appModule, (Provider) this.networkClient, (Provider) this.analyticsTracker, (Provider) this.itemRepository, 0));
         pushnotificationcbProvider = DoubleCheck.provider(new RepositoryBinder((Provider) this.appModule, (Provider) this.searchRepository, (Provider) this.cartManager, 3));
         // The same one-time check, now for sessionHolder.
         if (((DelegateProvider)this.sessionHolder).delegate != null) {
            throw new IllegalStateException();
         } else {
            ((DelegateProvider)this.sessionHolder).delegate = pushnotificationcbProvider;
            // Everything below is built only after both placeholders are filled in.
            this.networkMonitor = DoubleCheck.provider(new ConnectivityProbe((Provider) this.appModule, 2));
            // Needs networkMonitor from the line above.
            this.viewModelFactory = DoubleCheck.provider(new ImageViewHolder(this.authRepository, this.sessionHolder, this.mainViewModel, this.networkMonitor, this.locationSource, this.dispatcher, this.connectivityState, this.analyticsTracker, this.errorHandler, this.itemRepository, 8));
            // Wraps viewModelFactory, so it has to follow it.
            this.workManagerHelper = DoubleCheck.provider(new com.google.android.gms.internal.measurement.j3_2(this.viewModelFactory, 17, this.appModule));
            this.imageLoader = DoubleCheck.provider(new PreferenceHolder((Provider) this.appModule, 1));
            // Comes last because it needs both imageLoader and viewModelFactory.
            this.analyticsLogger = DoubleCheck.provider(new ListViewHolder(this.appModule, this.authRepository, this.viewModelFactory, this.imageLoader, 12));
         }
      }
   }

   /**
    * Form variant: stores thirty views, one per slot, and builds nothing. Every slot is Object, so
    * using a view needs a cast back to its type, e.g. authRepository to AddressEditText.
    */
   public AppDependencies(ConstraintLayout rootConstraint, AddressEditText etCity, AddressEditText etPostalCode, FrameLayout flHeader, Button btnSave, AddressEditText etAddressDetail, TextView tvHeader, AddressEditText etStreetName, EditText etStreetNo, EditText etFloorApt, ImageButton btnBack, AddressEditText etState, ConstraintLayout rootLayout, LinearLayout llFormWrapper, AddressEditText etCountry, AddressEditText etAddressQuery, TextView tvHeaderName, TextView tvHeaderMsg, AddressEditText etSearchProvince, FrameLayout recommendationContainer, TextView previousSearchesHeaderTv, LinearLayout llProgressBar, TextView tvAddressError, TextView tvCityError, ConstraintLayout formContainer, ScrollView formScrollView, TextView tvStreetNoError, TextView tvStreetNameError, NoChangingBackgroundTextInputLayout tilAddressDetail, TextView tvStateError) {
      this.appComponent = rootConstraint;
      // Each slot simply takes the parameter assigned to it, whatever the slot's name: etCity in
      // authRepository, etPostalCode in dispatcher, and so on down the list.
      this.authRepository = etCity;
      this.dispatcher = etPostalCode;
      this.locationSource = flHeader;
      this.orderRepository = btnSave;
      this.errorHandler = etAddressDetail;
      this.tokenRefresher = tvHeader;
      this.itemRepository = etStreetName;
      this.remoteApi = etStreetNo;
      this.cartManager = etFloorApt;
      this.networkMonitor = btnBack;
      this.searchRepository = etState;
      this.appModule = rootLayout;
      this.viewModelFactory = llFormWrapper;
      this.preferenceStore = etCountry;
      this.sessionHolder = etAddressQuery;
      this.locationProvider = tvHeaderName;
      this.viewModelHolder = tvHeaderMsg;
      this.analyticsTracker = etSearchProvince;
      this.mainViewModel = recommendationContainer;
      this.userProfileHolder = previousSearchesHeaderTv;
      this.workManagerHelper = llProgressBar;
      this.checkoutViewModel = tvAddressError;
      this.navigationGuard = tvCityError;
      this.networkClient = formContainer;
      this.imageLoader = formScrollView;
      this.notificationHandler = tvStreetNoError;
      this.screenState = tvStreetNameError;
      this.analyticsLogger = tilAddressDetail;
      this.connectivityState = tvStateError;
   }
}
