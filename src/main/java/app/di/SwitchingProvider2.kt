/*
 * Builds one view model per call of get, picking the constructor by the integer id fixed when the
 * provider is created. Each branch gathers constructor arguments from two sources: shared objects
 * fetched through the providers of singletonComponent, and per-view-model values from
 * viewModelComponent, such as its savedStateHandle and featureVariantProvider(). A few branches
 * also construct helper objects in place (CharityRepository, OrderPaymentRepository,
 * HelpdeskRepository, LocationRepository, KeystoreCipher), so those helpers are new on every call
 * and shared with nothing else. The result is cast to T without a check, so whoever creates the
 * provider must pair each id with the matching type; ids outside 0 to 55 throw AssertionError.
 */
package app.di

import api.ApiService
import app.charity.CharityRepository
import app.checkout.adyen.OrderPaymentRepository
import app.consent.state.AppSettings2
import app.consent.state.ConsentRepository
import app.consent.state.ConsentValueHolder
import app.consent.state.LocationSettingsHelper
import app.evdebex.FavouriteWidgetRepository
import app.order.coroutines.OrderRepository
import app.repository.AppRepository
import app.repository.AuthRepository
import app.repository.DiscoverRepository
import app.repository.FlowHolder
import app.repository.ImpressionTracker
import app.repository.LocationRepository
import app.repository.LogoutService
import app.repository.StartupManager
import app.repository.StoreRepository
import app.repository.SupportRepository
import app.repository.UserRepository
import app.repository.VoucherRepository
import app.ui.ImageLoader
import app.ui.KeystoreCipher
import com.app.tgtg.activities.BaseActivityViewModel
import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.activities.badges.BadgesViewModel
import com.app.tgtg.activities.charity.CharityDocumentsViewModel
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.activities.donations.DonationViewModel
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemViewModel
import com.app.tgtg.activities.flashsales.list.FlashSalesListVIewModel
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkViewModel
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.login.SplashViewModel
import com.app.tgtg.activities.login.optin.OptInViewModel
import com.app.tgtg.activities.main.MainActivityViewModel
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel
import com.app.tgtg.activities.main.fragments.mepage.FragmentMePageViewModel
import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import com.app.tgtg.activities.postpurchase.email.EmailPromptViewModel
import com.app.tgtg.activities.postpurchase.notification.SolleTiaViewModel
import com.app.tgtg.activities.postpurchase.phone.DrareFenViewModel
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel
import com.app.tgtg.activities.rating.RatingViewModel
import com.app.tgtg.activities.storeview.StorePreviewViewModel
import com.app.tgtg.activities.storeview.StoreViewModel
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel
import com.app.tgtg.activities.tabdiscover.discoverbuckets.CareersCardViewModel
import com.app.tgtg.activities.tabdiscover.discoverbuckets.NotLiveHereViewModel
import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundViewModel
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedViewModel
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedViewModel
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListViewModel
import com.app.tgtg.activities.tabmepage.legal.LegalViewModel
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionViewModel
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel
import com.app.tgtg.activities.tabmepage.settings.SettingsViewModel
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.ProfileViewModel
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresViewModel
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsViewModel
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailViewModel
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.VoucherClaimedViewModel
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherViewModel
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel
import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreViewModel
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsViewModel
import com.app.tgtg.customview.manufactureaddressfragment.ManufactureAddressFragmentViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import helpdesk.HelpdeskRepository
import util.putString
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import tracking.EventTrackingManager

/**
 * Creates the view model selected by [id] from the singleton and view model components.
 */
class SwitchingProvider2<T>(
    val singletonComponent: ApplicationComponent,
    val viewModelComponent: ViewModelImpl,
    val id: Int,
) : Provider<T> {
    /**
     * Each call runs the chosen branch again, so every get returns a newly constructed view model;
     * nothing is cached in this class. Because T is erased at runtime, the final as T cast is not
     * checked here. A wrong pairing of id and type therefore surfaces only where the caller uses
     * the result, as a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // The ids run contiguously from 0 to 55 and the else branch catches every other value.
        // Each provider result is cast with as, which throws ClassCastException inside this method
        // if a provider hands back an object of another type. Kotlin evaluates arguments left to
        // right, so the providers in a branch are queried in the listed order, and a throw stops
        // the later ones from being queried.
        return when (id) {
            // Id 0 passes savedStateHandle first, then the voucher repository and the event
            // tracking manager, both taken from singleton providers.
            0 -> AddVoucherViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.voucherRepositoryProvider.get() as VoucherRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 1 takes the value of logoutServiceProvider cast to OrderRepository and the value
            // of messageRepositoryProvider cast to SupportRepository. The brief order DAO comes
            // from the local database and goes through checkNotNullFromProvides. That check throws
            // NullPointerException on null; otherwise also hands back the same DAO unchanged.
            1 -> AutoRefundViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.messageRepositoryProvider.get() as SupportRepository,
                singletonComponent.logoutServiceProvider.get() as OrderRepository,
                (singletonComponent.localDatabaseProvider.get() as LocalDatabase)
                    .briefOrderDao()
                    .also { Preconditions.checkNotNullFromProvides(it) }
            ) as T

            // Id 2's only argument is whatever profileRepositoryProvider yields, cast to
            // LogoutService.
            2 -> BadgesViewModel(
                singletonComponent.profileRepositoryProvider.get() as LogoutService
            ) as T

            // Id 3 needs only the app repository. It gets no savedStateHandle, so nothing specific
            // to a screen reaches it from here.
            3 -> BaseActivityViewModel(
                singletonComponent.appRepositoryProvider.get() as AppRepository
            ) as T

            // Id 4 takes DiscoverRepository from itemRepositoryProvider and ImpressionTracker from
            // sessionRepositoryProvider. savedStateHandle sits fourth, and since arguments are
            // positional, any change here must follow the constructor's order.
            4 -> BrowseBucketViewModel(
                singletonComponent.itemRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.sessionRepositoryProvider.get() as ImpressionTracker,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                viewModelComponent.savedStateHandle,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
            ) as T

            // Id 5 takes nine arguments. LocationSettingsHelper comes from receiptStoreProvider
            // and FlowHolder from discoverRepositoryProvider. The feature variant value is
            // obtained by calling featureVariantProvider() on the view model component, not from a
            // singleton provider.
            5 -> BrowseViewModel(
                singletonComponent.itemRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.receiptStoreProvider.get() as LocationSettingsHelper,
                singletonComponent.sessionRepositoryProvider.get() as ImpressionTracker,
                singletonComponent.consentValueHolderProvider.get() as ConsentValueHolder,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                viewModelComponent.featureVariantProvider(),
                singletonComponent.discoverRepositoryProvider.get() as FlowHolder,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
            ) as T

            // Id 6 depends on the user repository alone.
            6 -> CareersCardViewModel(
                singletonComponent.userRepositoryProvider.get() as UserRepository
            ) as T

            // Id 7 builds a new CharityRepository on every call from the application Context,
            // reached through viewModelComponent.module.applicationModule. The null check throws
            // before the repository is constructed if that Context is null.
            7 -> CharityDocumentsViewModel(
                viewModelComponent.savedStateHandle,
                CharityRepository(
                    ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.module.applicationModule)
                        .also { Preconditions.checkNotNullFromProvides(it) }
                )
            ) as T

            // Id 8 takes the user repository and then the event tracking manager. Ids 10, 31, 32
            // and 41 are built from the same two dependencies in the same order.
            8 -> Co2eSavedViewModel(
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 9 receives the Application object rather than a Context. It is taken from
            // singletonComponent.applicationModule and null checked the same way. The order
            // repository again comes from logoutServiceProvider and the support repository from
            // messageRepositoryProvider.
            9 -> ContactUsViewModel(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule)
                    .also { Preconditions.checkNotNullFromProvides(it) },
                viewModelComponent.savedStateHandle,
                singletonComponent.logoutServiceProvider.get() as OrderRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.messageRepositoryProvider.get() as SupportRepository,
                singletonComponent.userRepositoryProvider.get() as UserRepository
            ) as T

            // Id 10 is built exactly like id 8, from the user repository and the event tracking
            // manager.
            10 -> DemographicsViewModel(
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Compared with id 5, id 11 takes the voucher repository and omits
            // LocationSettingsHelper and FlowHolder. The user repository also moves to second
            // place.
            11 -> DiscoverViewModel(
                singletonComponent.itemRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.sessionRepositoryProvider.get() as ImpressionTracker,
                singletonComponent.consentValueHolderProvider.get() as ConsentValueHolder,
                viewModelComponent.featureVariantProvider(),
                singletonComponent.voucherRepositoryProvider.get() as VoucherRepository,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
            ) as T

            // Id 12 receives the raw ApiService directly, followed by the user repository and the
            // tracking manager.
            12 -> DonationViewModel(
                singletonComponent.apiServiceProvider.get() as ApiService,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 13 passes savedStateHandle first, then the user, tracking and app repositories.
            13 -> EditDataViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.appRepositoryProvider.get() as AppRepository
            ) as T

            // Id 14 puts the event tracking manager before ApiService, the reverse of the order id
            // 12 uses for these two kinds.
            14 -> EmailPromptViewModel(
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.apiServiceProvider.get() as ApiService
            ) as T

            // Id 15 creates a new OrderPaymentRepository on each call. Its receipt DAO, ApiService
            // and user repository are all taken through viewModelComponent.module. The view
            // model's own user repository and tracker come from singletonComponent.
            15 -> EmbeddedCheckoutViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                OrderPaymentRepository(
                    ApplicationComponent.getReceiptDao(viewModelComponent.module),
                    viewModelComponent.module.apiServiceProvider.get() as ApiService,
                    viewModelComponent.module.userRepositoryProvider.get() as UserRepository
                )
            ) as T

            // Id 16 takes only the consent value holder and the tracking manager, with no saved
            // state.
            16 -> FiltersViewModel(
                singletonComponent.consentValueHolderProvider.get() as ConsentValueHolder,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 17 takes savedStateHandle followed by the event tracking manager.
            17 -> SeltaRiaItemViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 18 is the only branch whose view model receives nothing but savedStateHandle.
            18 -> FlashSalesListVIewModel(
                viewModelComponent.savedStateHandle
            ) as T

            // Id 19 takes seven singleton dependencies and no saved state. FlowHolder comes from
            // discoverRepositoryProvider and ImpressionTracker from sessionRepositoryProvider.
            19 -> FragmentFavoritesViewModel(
                singletonComponent.itemRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.discoverRepositoryProvider.get() as FlowHolder,
                singletonComponent.apiServiceProvider.get() as ApiService,
                singletonComponent.sessionRepositoryProvider.get() as ImpressionTracker,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
            ) as T

            // Id 20 starts with the FlowHolder from discoverRepositoryProvider and ends with
            // featureVariantProvider(). LocationSettingsHelper again comes from
            // receiptStoreProvider.
            20 -> FragmentManufacturerViewModel(
                singletonComponent.discoverRepositoryProvider.get() as FlowHolder,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.receiptStoreProvider.get() as LocationSettingsHelper,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.sessionRepositoryProvider.get() as ImpressionTracker,
                singletonComponent.apiServiceProvider.get() as ApiService,
                viewModelComponent.featureVariantProvider()
            ) as T

            // Id 21 takes the favourite widget repository and the feature variant value, besides
            // the user repository and tracking.
            21 -> FragmentMePageViewModel(
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository,
                viewModelComponent.featureVariantProvider()
            ) as T

            // Id 22 builds a new HelpdeskRepository per call from the module's user repository and
            // the featureVariantProvider() result. The view model itself gets its own user
            // repository from singletonComponent.
            22 -> HelpCenterViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                HelpdeskRepository(
                    viewModelComponent.module.userRepositoryProvider.get() as UserRepository,
                    viewModelComponent.featureVariantProvider()
                )
            ) as T

            // Id 23 takes only the discover repository (from itemRepositoryProvider) and the user
            // repository.
            23 -> HiddenStoresViewModel(
                singletonComponent.itemRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.userRepositoryProvider.get() as UserRepository
            ) as T

            // Id 24 takes the location settings helper from receiptStoreProvider, then the user
            // repository and tracking.
            24 -> HowDoesItWorkViewModel(
                singletonComponent.receiptStoreProvider.get() as LocationSettingsHelper,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 25 passes savedStateHandle last rather than first.
            25 -> InviteFriendsViewModel(
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                viewModelComponent.savedStateHandle
            ) as T

            // Id 26 has one of the two longest argument lists, ten values, matching id 30.
            // ImageLoader comes from inMemoryStoreProvider, and a fresh CharityRepository is built
            // from the application Context as in id 7.
            26 -> ItemViewViewModel(
                singletonComponent.itemRepositoryProvider.get() as DiscoverRepository,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                viewModelComponent.savedStateHandle,
                singletonComponent.receiptStoreProvider.get() as LocationSettingsHelper,
                singletonComponent.sessionRepositoryProvider.get() as ImpressionTracker,
                singletonComponent.inMemoryStoreProvider.get() as ImageLoader,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository,
                CharityRepository(
                    ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.module.applicationModule)
                        .also { Preconditions.checkNotNullFromProvides(it) }
                ),
                viewModelComponent.featureVariantProvider()
            ) as T

            // Id 27 takes the app repository and the event tracking manager.
            27 -> LegalViewModel(
                singletonComponent.appRepositoryProvider.get() as AppRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 28 wraps the ApiService from viewModelComponent.module in a new
            // LocationRepository, so each LocationPickerViewModel gets its own instance.
            28 -> LocationPickerViewModel(
                LocationRepository(viewModelComponent.module.apiServiceProvider.get() as ApiService),
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.receiptStoreProvider.get() as LocationSettingsHelper,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 29 takes StartupManager from coreRepositoryProvider. Its seventh argument comes
            // from ApplicationComponent.getWorkManager(singletonComponent), a direct call rather
            // than a provider lookup.
            29 -> LoginViewModel(
                singletonComponent.receiptStoreProvider.get() as LocationSettingsHelper,
                singletonComponent.authRepositoryProvider.get() as AuthRepository,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.appRepositoryProvider.get() as AppRepository,
                singletonComponent.coreRepositoryProvider.get() as StartupManager,
                singletonComponent.sessionRepositoryProvider.get() as ImpressionTracker,
                ApplicationComponent.getWorkManager(singletonComponent),
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.consentRepositoryProvider.get() as ConsentRepository
            ) as T

            // Id 30 gets its notification manager value from
            // ApplicationComponent.getNotificationManager, as id 36 does. The order repository
            // comes from logoutServiceProvider.
            30 -> MainActivityViewModel(
                singletonComponent.appRepositoryProvider.get() as AppRepository,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.voucherRepositoryProvider.get() as VoucherRepository,
                singletonComponent.receiptStoreProvider.get() as LocationSettingsHelper,
                singletonComponent.logoutServiceProvider.get() as OrderRepository,
                ApplicationComponent.getNotificationManager(singletonComponent),
                viewModelComponent.featureVariantProvider(),
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.consentValueHolderProvider.get() as ConsentValueHolder,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
            ) as T

            // Id 31 uses the same two dependencies as id 8.
            31 -> ManufactureAddressFragmentViewModel(
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 32 uses the same two dependencies as id 8.
            32 -> MoneySavedViewModel(
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 33 takes only the user repository, like ids 6 and 34.
            33 -> NotLiveHereViewModel(
                singletonComponent.userRepositoryProvider.get() as UserRepository
            ) as T

            // Id 34's only dependency is the user repository.
            34 -> SolleTiaViewModel(
                singletonComponent.userRepositoryProvider.get() as UserRepository
            ) as T

            // Id 35 passes saved state, the user repository, tracking and the feature variant
            // value, in that order; id 42 has the same shape.
            35 -> NotificationSettingsViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                viewModelComponent.featureVariantProvider()
            ) as T

            // Id 36 takes the location settings helper, the user repository and tracking, then the
            // notification manager value from a direct ApplicationComponent call.
            36 -> OptInViewModel(
                singletonComponent.receiptStoreProvider.get() as LocationSettingsHelper,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                ApplicationComponent.getNotificationManager(singletonComponent)
            ) as T

            // Id 37 takes the order repository from logoutServiceProvider, then the user
            // repository and tracking, with no saved state.
            37 -> OrderListViewModel(
                singletonComponent.logoutServiceProvider.get() as OrderRepository,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 38 builds a fresh CharityRepository as ids 7 and 26 do, and also passes
            // ApiService directly.
            38 -> OrderViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.logoutServiceProvider.get() as OrderRepository,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.apiServiceProvider.get() as ApiService,
                CharityRepository(
                    ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.module.applicationModule)
                        .also { Preconditions.checkNotNullFromProvides(it) }
                ),
                viewModelComponent.featureVariantProvider()
            ) as T

            // Id 39 gets its receipt DAO from getReceiptDao(singletonComponent), whereas ids 15
            // and 40 pass viewModelComponent.module to that same function.
            39 -> PaymentDetailViewModel(
                singletonComponent.voucherRepositoryProvider.get() as VoucherRepository,
                singletonComponent.apiServiceProvider.get() as ApiService,
                ApplicationComponent.getReceiptDao(singletonComponent),
                singletonComponent.userRepositoryProvider.get() as UserRepository
            ) as T

            // Id 40 takes the Application from singletonComponent.applicationModule and a new
            // OrderPaymentRepository built as in id 15. It also gets a new KeystoreCipher
            // constructed with no arguments on each call.
            40 -> PaymentViewModel(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule)
                    .also { Preconditions.checkNotNullFromProvides(it) },
                viewModelComponent.savedStateHandle,
                OrderPaymentRepository(
                    ApplicationComponent.getReceiptDao(viewModelComponent.module),
                    viewModelComponent.module.apiServiceProvider.get() as ApiService,
                    viewModelComponent.module.userRepositoryProvider.get() as UserRepository
                ),
                KeystoreCipher(),
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 41 uses the same two dependencies as id 8.
            41 -> DrareFenViewModel(
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 42 takes saved state, the user repository, tracking and the feature variant
            // value, matching id 35.
            42 -> PostPurchaseViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                viewModelComponent.featureVariantProvider()
            ) as T

            // Id 43 takes saved state plus the user and favourite widget repositories, and
            // receives no tracking manager.
            43 -> PrivacyActionViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
            ) as T

            // In id 44, the feature variant value sits between the user repository and the
            // tracking manager.
            44 -> ProfileViewModel(
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                viewModelComponent.featureVariantProvider(),
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 45 takes the user repository first and passes savedStateHandle last.
            45 -> PurchaseSuccessViewModel(
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                viewModelComponent.savedStateHandle
            ) as T

            // Id 46 takes the order repository from logoutServiceProvider and places the feature
            // variant value before the tracking manager.
            46 -> RatingViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.logoutServiceProvider.get() as OrderRepository,
                viewModelComponent.featureVariantProvider(),
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 47 takes the tracking manager first, then the user repository, then the
            // SupportRepository from messageRepositoryProvider.
            47 -> RecommendStoreViewModel(
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.messageRepositoryProvider.get() as SupportRepository
            ) as T

            // Id 48 takes the auth repository alongside the user repository, tracking and the
            // favourite widget repository.
            48 -> SettingsViewModel(
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.authRepositoryProvider.get() as AuthRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
            ) as T

            // Id 49's first argument is the value from schedulerProvider cast to CoroutineScope.
            // StartupManager comes from coreRepositoryProvider, as in id 29.
            49 -> SplashViewModel(
                singletonComponent.schedulerProvider.get() as CoroutineScope,
                singletonComponent.coreRepositoryProvider.get() as StartupManager,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
            ) as T

            // Id 50 takes the app repository, tracking and the user repository.
            50 -> StoreLoginViewModel(
                singletonComponent.appRepositoryProvider.get() as AppRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.userRepositoryProvider.get() as UserRepository
            ) as T

            // Id 51 takes StoreRepository from offerRepositoryProvider. Its five arguments match
            // id 52 in type and order.
            51 -> StorePreviewViewModel(
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.offerRepositoryProvider.get() as StoreRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.receiptStoreProvider.get() as LocationSettingsHelper,
                viewModelComponent.savedStateHandle
            ) as T

            // Id 52 is built from the same five arguments as id 51.
            52 -> StoreViewModel(
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.offerRepositoryProvider.get() as StoreRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.receiptStoreProvider.get() as LocationSettingsHelper,
                viewModelComponent.savedStateHandle
            ) as T

            // Id 53's fifth argument is the consent screen id produced by the run block, and its
            // last is the value from tokenKeyProvider cast to String. Because arguments are
            // evaluated left to right, the block runs after the consent repository is fetched and
            // before the token key is.
            53 -> TrackingConsentViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager,
                singletonComponent.consentRepositoryProvider.get() as ConsentRepository,
                // Reuses the stored consent screen id, creating and saving a new one on first use.
                run {
                    // The read uses null as its default, so a missing key yields null and leads
                    // into the branch below.
                    var consentScreenUUID: String? =
                        AppSettings2.appsettings.getString("consentScreenUUID", null)
                    // This branch is also taken after the key has been removed from appsettings,
                    // since the read then returns the null default again.
                    if (consentScreenUUID == null) {
                        // randomUUID gives a random UUID, and toString renders it as 36
                        // characters: 32 hex digits in groups of 8, 4, 4, 4 and 12, joined by
                        // hyphens.
                        consentScreenUUID = UUID.randomUUID().toString()
                        // Storing the new id under the same key lets the read above find it on a
                        // later get for id 53, so the id stays the same across view model
                        // instances.
                        AppSettings2.appsettings.putString("consentScreenUUID", consentScreenUUID)
                    }
                    // On both paths the variable holds a String at this point, so this check
                    // returns without throwing.
                    Preconditions.checkNotNullFromProvides(consentScreenUUID)
                    // As the last expression of run, this string becomes the argument. For
                    // example, the first call stores and returns a new id A; a second call reads A
                    // and returns it with no new write.
                    consentScreenUUID
                },
                singletonComponent.tokenKeyProvider.get() as String
            ) as T

            // Id 54 takes saved state, the user repository and tracking.
            54 -> VoucherClaimedViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.userRepositoryProvider.get() as UserRepository,
                singletonComponent.eventTrackingManagerProvider.get() as EventTrackingManager
            ) as T

            // Id 55 takes saved state and the voucher repository only, with no tracking manager.
            55 -> VoucherDetailViewModel(
                viewModelComponent.savedStateHandle,
                singletonComponent.voucherRepositoryProvider.get() as VoucherRepository
            ) as T

            else -> throw AssertionError(id)
        }
    }
}
