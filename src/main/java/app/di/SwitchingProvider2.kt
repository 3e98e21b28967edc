package app.di

import app.charity.CharityRepository
import app.checkout.adyen.OrderPaymentRepository
import app.consent.state.AppSettings2
import app.repository.LocationRepository
import app.ui.KeystoreCipher
import checks.ProvisionChecks
import com.app.tgtg.activities.BaseActivityViewModel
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
import dagger.hilt.android.internal.Contexts
import helpdesk.HelpdeskRepository
import util.putString
import provider.InstanceProvider
import java.util.UUID

/**
 * Creates the view model selected by [id] from the singleton and view model components.
 */
class SwitchingProvider2<T>(
    val singletonComponent: ApplicationComponent,
    val viewModelComponent: SerialDataK,
    val id: Int,
) : InstanceProvider<T> {
    /**
     * Unchecked because each branch builds a concrete view model while the signature promises T. A
     * caller that pairs an id with the wrong T gets a ClassCastException at the caller's use site,
     * not here, since the cast is erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // A new instance is built on every call; nothing is cached, so repeated get() for the same
        // id yields distinct view models. Ids run from 0 to 55 in alphabetical order of class
        // name, and any other id ends in the AssertionError below, so inserting a class means
        // renumbering every id after it and the code that chooses them.
        return when (id) {
            // Each branch reads shared dependencies from singletonComponent, while
            // savedStateHandle and featureVariantProvider come from viewModelComponent and so
            // belong to the one view model being built.
            0 -> AddVoucherViewModel(
                savedStateHandle = viewModelComponent.savedStateHandle,
                voucherRepository = singletonComponent.favoriteRepositoryProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            // The dao is taken from the shared local database and passed through the provision
            // check before use, like every value here that does not come from a provider.
            1 -> AutoRefundViewModel(
                savedStateHandle = viewModelComponent.savedStateHandle,
                tracking = singletonComponent.workerFactoryProvider.get(),
                supportRepository = singletonComponent.clockProvider.get(),
                orderRepository = singletonComponent.orderRepositoryProvider.get(),
                briefOrderDao = singletonComponent.localDatabaseProvider.get()
                    .briefOrderDao()
                    .also { ProvisionChecks.checkProvided(it) }
            ) as T

            2 -> BadgesViewModel(
                logoutService = singletonComponent.loggerProvider.get()
            ) as T

            3 -> BaseActivityViewModel(
                repository = singletonComponent.profileRepositoryProvider.get()
            ) as T

            4 -> BrowseBucketViewModel(
                discoverRepository = singletonComponent.discoverRepositoryProvider.get(),
                impressionTracker = singletonComponent.settingsStoreProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                savedStateHandle = viewModelComponent.savedStateHandle,
                favouriteWidgetRepository = singletonComponent.pickupRepositoryProvider.get()
            ) as T

            5 -> BrowseViewModel(
                repository = singletonComponent.discoverRepositoryProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                locationSettingsHelper = singletonComponent.receiptStoreProvider.get(),
                impressionTracker = singletonComponent.settingsStoreProvider.get(),
                consentValueHolder = singletonComponent.signalProvider.get(),
                repository2 = singletonComponent.analyticsProvider.get(),
                featureVariantProvider = viewModelComponent.featureVariantProvider(),
                flowHolder = singletonComponent.sharedHelperProvider.get(),
                favouriteWidgetRepository = singletonComponent.pickupRepositoryProvider.get()
            ) as T

            6 -> CareersCardViewModel(
                repository = singletonComponent.analyticsProvider.get()
            ) as T

            // A fresh CharityRepository is made for this view model from the application context;
            // it is not shared with the ones built in branches 26 and 38.
            7 -> CharityDocumentsViewModel(
                savedStateHandle = viewModelComponent.savedStateHandle,
                repository = CharityRepository(
                    viewModelComponent.applicationComponent.applicationModule.context
                        .also { ProvisionChecks.checkProvided(it) }
                )
            ) as T

            8 -> Co2eSavedViewModel(
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            // The application is derived from the context and checked as provided before the view
            // model receives it.
            9 -> ContactUsViewModel(
                application = Contexts.getApplication(singletonComponent.applicationModule.context)
                    .also { ProvisionChecks.checkProvided(it) },
                savedStateHandle = viewModelComponent.savedStateHandle,
                orderRepository = singletonComponent.orderRepositoryProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                supportRepository = singletonComponent.clockProvider.get(),
                repository = singletonComponent.analyticsProvider.get()
            ) as T

            10 -> DemographicsViewModel(
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            11 -> DiscoverViewModel(
                discoverRepository = singletonComponent.discoverRepositoryProvider.get(),
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                impressionTracker = singletonComponent.settingsStoreProvider.get(),
                consentValueHolder = singletonComponent.signalProvider.get(),
                featureVariantProvider = viewModelComponent.featureVariantProvider(),
                repository2 = singletonComponent.favoriteRepositoryProvider.get(),
                favouriteWidgetRepository = singletonComponent.pickupRepositoryProvider.get()
            ) as T

            12 -> DonationViewModel(
                apiService = singletonComponent.apiServiceProvider.get(),
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            13 -> EditDataViewModel(
                savedStateHandle = viewModelComponent.savedStateHandle,
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                repository2 = singletonComponent.profileRepositoryProvider.get()
            ) as T

            14 -> EmailPromptViewModel(
                tracking = singletonComponent.workerFactoryProvider.get(),
                apiService = singletonComponent.apiServiceProvider.get()
            ) as T

            // This view model gets its own OrderPaymentRepository, built from the component held
            // by viewModelComponent rather than from singletonComponent. Branch 40 builds another
            // one the same way, so the two never share an instance.
            15 -> EmbeddedCheckoutViewModel(
                savedStateHandle = viewModelComponent.savedStateHandle,
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                orderPaymentRepository = OrderPaymentRepository(
                    bioDataDao = ApplicationComponent.getReceiptDao(viewModelComponent.applicationComponent),
                    apiService = viewModelComponent.applicationComponent.apiServiceProvider.get(),
                    repository = viewModelComponent.applicationComponent.analyticsProvider.get()
                )
            ) as T

            16 -> FiltersViewModel(
                consentValueHolder = singletonComponent.signalProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            17 -> SeltaRiaItemViewModel(
                savedStateHandle = viewModelComponent.savedStateHandle,
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            18 -> FlashSalesListVIewModel(
                savedStateHandle = viewModelComponent.savedStateHandle
            ) as T

            19 -> FragmentFavoritesViewModel(
                discoverRepository = singletonComponent.discoverRepositoryProvider.get(),
                sharedHelper = singletonComponent.sharedHelperProvider.get(),
                apiService = singletonComponent.apiServiceProvider.get(),
                impressionTracker = singletonComponent.settingsStoreProvider.get(),
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                favouriteWidgetRepository = singletonComponent.pickupRepositoryProvider.get()
            ) as T

            20 -> FragmentManufacturerViewModel(
                discoverRepository = singletonComponent.discoverRepositoryProvider.get(),
                repository = singletonComponent.analyticsProvider.get(),
                locationSettingsHelper = singletonComponent.receiptStoreProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                impressionTracker = singletonComponent.settingsStoreProvider.get(),
                apiService = singletonComponent.apiServiceProvider.get(),
                featureVariantProvider = viewModelComponent.featureVariantProvider()
            ) as T

            21 -> FragmentMePageViewModel(
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                favouriteWidgetRepository = singletonComponent.pickupRepositoryProvider.get(),
                featureVariantProvider = viewModelComponent.featureVariantProvider()
            ) as T

            // HelpdeskRepository is built per view model and takes the same featureVariantProvider
            // source that other branches pass straight to their view models.
            22 -> HelpCenterViewModel(
                savedStateHandle = viewModelComponent.savedStateHandle,
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                helpdeskRepository = HelpdeskRepository(
                    repository = viewModelComponent.applicationComponent.analyticsProvider.get(),
                    featureVariantProvider = viewModelComponent.featureVariantProvider()
                )
            ) as T

            23 -> HiddenStoresViewModel(
                discoverRepository = singletonComponent.discoverRepositoryProvider.get(),
                repository = singletonComponent.analyticsProvider.get()
            ) as T

            24 -> HowDoesItWorkViewModel(
                locationSettingsHelper = singletonComponent.receiptStoreProvider.get(),
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            25 -> InviteFriendsViewModel(
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                savedStateHandle = viewModelComponent.savedStateHandle
            ) as T

            // This branch has the most dependencies; its CharityRepository is built anew, the same
            // way as in branch 7.
            26 -> ItemViewViewModel(
                discoverRepository = singletonComponent.discoverRepositoryProvider.get(),
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                savedStateHandle = viewModelComponent.savedStateHandle,
                locationSettingsHelper = singletonComponent.receiptStoreProvider.get(),
                impressionTracker = singletonComponent.settingsStoreProvider.get(),
                imageLoader = singletonComponent.emptyResultProvider.get(),
                favouriteWidgetRepository = singletonComponent.pickupRepositoryProvider.get(),
                charityRepository = CharityRepository(
                    viewModelComponent.applicationComponent.applicationModule.context
                        .also { ProvisionChecks.checkProvided(it) }
                ),
                featureVariantProvider = viewModelComponent.featureVariantProvider()
            ) as T

            27 -> LegalViewModel(
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            // LocationRepository is made per view model around the shared api service, so only the
            // service is shared.
            28 -> LocationPickerViewModel(
                locationRepository = LocationRepository(viewModelComponent.applicationComponent.apiServiceProvider.get()),
                repository = singletonComponent.analyticsProvider.get(),
                locationSettingsHelper = singletonComponent.receiptStoreProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            // The work manager and notification manager come from static accessors on
            // ApplicationComponent rather than from provider fields.
            29 -> LoginViewModel(
                locationSettingsHelper = singletonComponent.receiptStoreProvider.get(),
                authRepository = singletonComponent.sessionServiceProvider.get(),
                repository = singletonComponent.analyticsProvider.get(),
                repository2 = singletonComponent.profileRepositoryProvider.get(),
                startupManager = singletonComponent.syncServiceProvider.get(),
                impressionTracker = singletonComponent.settingsStoreProvider.get(),
                workManagerHelper = ApplicationComponent.getWorkManager(singletonComponent),
                tracking = singletonComponent.workerFactoryProvider.get(),
                consentRepository = singletonComponent.tokenKeyProvider.get()
            ) as T

            30 -> MainActivityViewModel(
                repository = singletonComponent.profileRepositoryProvider.get(),
                repository2 = singletonComponent.analyticsProvider.get(),
                repository3 = singletonComponent.favoriteRepositoryProvider.get(),
                locationSettingsHelper = singletonComponent.receiptStoreProvider.get(),
                repository4 = singletonComponent.orderRepositoryProvider.get(),
                notificationManager = ApplicationComponent.getNotificationManager(singletonComponent),
                featureVariantProvider = viewModelComponent.featureVariantProvider(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                consentValueHolder = singletonComponent.signalProvider.get(),
                favouriteWidgetRepository = singletonComponent.pickupRepositoryProvider.get()
            ) as T

            31 -> ManufactureAddressFragmentViewModel(
                tracking = singletonComponent.workerFactoryProvider.get(),
                repository = singletonComponent.analyticsProvider.get()
            ) as T

            32 -> MoneySavedViewModel(
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            33 -> NotLiveHereViewModel(
                repository = singletonComponent.analyticsProvider.get()
            ) as T

            34 -> SolleTiaViewModel(
                repository = singletonComponent.analyticsProvider.get()
            ) as T

            35 -> NotificationSettingsViewModel(
                savedStateHandle = viewModelComponent.savedStateHandle,
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                featureVariantProvider = viewModelComponent.featureVariantProvider()
            ) as T

            36 -> OptInViewModel(
                locationSettingsHelper = singletonComponent.receiptStoreProvider.get(),
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                notificationManager = ApplicationComponent.getNotificationManager(singletonComponent)
            ) as T

            37 -> OrderListViewModel(
                orderRepository = singletonComponent.orderRepositoryProvider.get(),
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            38 -> OrderViewModel(
                savedStateHandle = viewModelComponent.savedStateHandle,
                repository = singletonComponent.orderRepositoryProvider.get(),
                repository2 = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                apiService = singletonComponent.apiServiceProvider.get(),
                charityRepository = CharityRepository(
                    viewModelComponent.applicationComponent.applicationModule.context
                        .also { ProvisionChecks.checkProvided(it) }
                ),
                featureVariantProvider = viewModelComponent.featureVariantProvider()
            ) as T

            // Unlike branches 15 and 40, the receipt dao here is read through singletonComponent.
            39 -> PaymentDetailViewModel(
                repository = singletonComponent.favoriteRepositoryProvider.get(),
                apiService = singletonComponent.apiServiceProvider.get(),
                bioDataDao = ApplicationComponent.getReceiptDao(singletonComponent),
                repository2 = singletonComponent.analyticsProvider.get()
            ) as T

            // A new KeystoreCipher is created for each PaymentViewModel.
            40 -> PaymentViewModel(
                application = Contexts.getApplication(singletonComponent.applicationModule.context)
                    .also { ProvisionChecks.checkProvided(it) },
                savedStateHandle = viewModelComponent.savedStateHandle,
                orderPaymentRepository = OrderPaymentRepository(
                    bioDataDao = ApplicationComponent.getReceiptDao(viewModelComponent.applicationComponent),
                    apiService = viewModelComponent.applicationComponent.apiServiceProvider.get(),
                    repository = viewModelComponent.applicationComponent.analyticsProvider.get()
                ),
                keystoreCipher = KeystoreCipher(),
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            41 -> DrareFenViewModel(
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            42 -> PostPurchaseViewModel(
                savedStateHandle = viewModelComponent.savedStateHandle,
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                featureVariantProvider = viewModelComponent.featureVariantProvider()
            ) as T

            43 -> PrivacyActionViewModel(
                savedStateHandle = viewModelComponent.savedStateHandle,
                repository = singletonComponent.analyticsProvider.get(),
                favouriteWidgetRepository = singletonComponent.pickupRepositoryProvider.get()
            ) as T

            44 -> ProfileViewModel(
                repository = singletonComponent.analyticsProvider.get(),
                featureVariantProvider = viewModelComponent.featureVariantProvider(),
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            45 -> PurchaseSuccessViewModel(
                repository = singletonComponent.analyticsProvider.get(),
                savedStateHandle = viewModelComponent.savedStateHandle
            ) as T

            46 -> RatingViewModel(
                savedStateHandle = viewModelComponent.savedStateHandle,
                repository = singletonComponent.orderRepositoryProvider.get(),
                featureVariantProvider = viewModelComponent.featureVariantProvider(),
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            47 -> RecommendStoreViewModel(
                tracking = singletonComponent.workerFactoryProvider.get(),
                repository = singletonComponent.analyticsProvider.get(),
                supportRepository = singletonComponent.clockProvider.get()
            ) as T

            48 -> SettingsViewModel(
                repository = singletonComponent.analyticsProvider.get(),
                authRepository = singletonComponent.sessionServiceProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                favouriteWidgetRepository = singletonComponent.pickupRepositoryProvider.get()
            ) as T

            // The scope is taken from the shared scheduler provider.
            49 -> SplashViewModel(
                scope = singletonComponent.schedulerProvider.get(),
                startupManager = singletonComponent.syncServiceProvider.get(),
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                favouriteWidgetRepository = singletonComponent.pickupRepositoryProvider.get()
            ) as T

            50 -> StoreLoginViewModel(
                repository = singletonComponent.profileRepositoryProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                repository2 = singletonComponent.analyticsProvider.get()
            ) as T

            51 -> StorePreviewViewModel(
                repository = singletonComponent.analyticsProvider.get(),
                storeRepository = singletonComponent.workManagerProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                locationSettingsHelper = singletonComponent.receiptStoreProvider.get(),
                savedStateHandle = viewModelComponent.savedStateHandle
            ) as T

            52 -> StoreViewModel(
                analytics = singletonComponent.analyticsProvider.get(),
                storeRepository = singletonComponent.workManagerProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                locationSettingsHelper = singletonComponent.receiptStoreProvider.get(),
                savedStateHandle = viewModelComponent.savedStateHandle
            ) as T

            // The consent screen id is resolved while the arguments are evaluated, so the read or
            // write of settings happens before the view model exists.
            53 -> TrackingConsentViewModel(
                savedStateHandle = viewModelComponent.savedStateHandle,
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get(),
                consentRepository = singletonComponent.tokenKeyProvider.get(),
                // Reuses the stored consent screen id, creating and saving a new one on first use.
                consentScreenUUID = run {
                    // The id lives in the shared app settings under "consentScreenUUID", so every
                    // TrackingConsentViewModel built in this process and in later runs sees the
                    // same value once it has been written.
                    var consentScreenUUID: String? =
                        AppSettings2.appsettings.getString("consentScreenUUID", null)
                    // Only a missing key counts as first use; a stored empty string is kept as it
                    // is and not replaced.
                    if (consentScreenUUID == null) {
                        // A random version 4 UUID in its 36 character text form, for example 8 4 4
                        // 4 12 hex digits joined by hyphens.
                        consentScreenUUID = UUID.randomUUID().toString()
                        // The new value is written back under the same key, so the next call takes
                        // the branch above instead of making a different id. If two calls race
                        // before either write lands, each can pass its own id on while only the
                        // last write stays stored.
                        AppSettings2.appsettings.putString("consentScreenUUID", consentScreenUUID)
                    }
                    // At this point the value is never null, since it was either read as non-null
                    // or just assigned; the check still runs so a provision failure is reported
                    // the same way as for other provided values.
                    ProvisionChecks.checkProvided(consentScreenUUID)
                    consentScreenUUID
                },
                deviceId = singletonComponent.deviceIdProvider.get()
            ) as T

            54 -> VoucherClaimedViewModel(
                savedStateHandle = viewModelComponent.savedStateHandle,
                repository = singletonComponent.analyticsProvider.get(),
                tracking = singletonComponent.workerFactoryProvider.get()
            ) as T

            55 -> VoucherDetailViewModel(
                savedStateHandle = viewModelComponent.savedStateHandle,
                repository = singletonComponent.favoriteRepositoryProvider.get()
            ) as T

            else -> throw AssertionError(id)
        }
    }
}
