/*
 * Activity-scoped injection component. ComponentManagerImpl builds one per activity build call,
 * and it keeps only the application component, the retained component it came from, and a
 * reference to itself. From these it builds fragment components (ComponentHolder) and view
 * components (FragmentComponent), each new per build. It also builds a view model factory that
 * combines a fixed list of view model class names with a ViewModelComponentBuilderImpl over the
 * same two parents. FeatureVariantProvider and HelpDeskConstant objects come from the
 * application's user repository provider, and each call creates them fresh.
 */
package app.di;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.repository.UserRepository;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.internal.LazyClassKeyMap;

import helpdesk.HelpDeskConstant;

import app.ui.FeatureVariantProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One class implements every listed activity-level interface, so whichever of them a caller casts
 * the activity component to, it reaches this object and its two parent components.
 */
public final class AppComponent implements intro.IntroActivityInjector, account.AccountActivityInjector,
        address.AddressActivityInjector, alert.AlertActivityInjector, banner.BannerActivityInjector,
        basket.BasketActivityInjector, bucket.BucketActivityInjector, card.CardActivityInjector,
        catalog.CatalogActivityInjector, chart.ChartActivityInjector, contact.ContactActivityInjector,
        detail.DetailActivityInjector, entry.EntryActivityInjector, entry.EntryExtraActivityInjector,
        feed.FeedActivityInjector, feed.FeedExtraActivityInjector, form.FormActivityInjector,
        gallery.GalleryActivityInjector, guide.GuideActivityInjector, history.HistoryActivityInjector,
        inbox.InboxActivityInjector, info.InfoActivityInjector, listing.ListingActivityInjector,
        listing.ListingExtraActivityInjector, locale.LocaleActivityInjector, map.MapActivityInjector,
        menu.MenuActivityInjector, message.MessageActivityInjector, notice.NoticeActivityInjector,
        offer.OfferActivityInjector, overview.OverviewActivityInjector, page.PageActivityInjector,
        panel.PanelActivityInjector, picker.PickerActivityInjector, preview.PreviewActivityInjector,
        profile.ProfileActivityInjector, profile.ProfileExtraActivityInjector, prompt.PromptActivityInjector,
        receipt.ReceiptActivityInjector, review.ReviewActivityInjector, reward.RewardActivityInjector,
        schedule.ScheduleActivityInjector, search.SearchActivityInjector, section.SectionActivityInjector,
        share.ShareActivityInjector, status.StatusActivityInjector, summary.SummaryActivityInjector,
        support.SupportActivityInjector, survey.SurveyActivityInjector, lifecycle.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
        address.EditAddressActivityInjector, app.charity.CharityDocumentsComponent,
        app.contactus.ContactUsComponent, app.deeplink.LoginComponent,
        app.demographics.coroutines.DemographicsComponent, app.emailcode.ui.EmailAccessComponent,
        app.emailcode.ui.EmailCodeAccessComponent, app.itemview.ItemViewComponent,
        app.location.LocationPickerComponent, app.login.terms.TermsAccessComponent,
        app.main.actions.MainComponent, app.manufacturer.details.ManufacturerItemDetailsComponent,
        app.observer.HowDoesItWorkComponent, app.onboarding.OnboardingComponent,
        app.order.callbacks.ManufacturerOrderComponent, app.order.callbacks.OrderComponent,
        app.refund.AutoRefundComponent, app.seltaria.ui.SeltaRiaItemComponent,
        app.storeview.adapter.StoreViewComponent, app.talvonex.OptInComponent,
        app.telvarex.TelvaRexComponent, app.ui.about.ManufacturerAboutComponent,
        app.ui.donation.DonationComponent, co2e.Co2eSavedComponent, deeplink.DeepLinkComponent,
        discover.browse.BrowseBucketComponent, edit.EditDataActivityInjector,
        flashsaleslist.SeltaRiaListComponent, forms.AddVoucherActivityInjector,
        legal.LegalActivityInjector, navigation.HelpCenterComponent,
        notificationsettings.NotificationSettingsActivityInjector,
        paymentdetail.PaymentDetailActivityInjector, postpurchase.PostPurchaseComponent,
        privacyaction.PrivacyActionActivityInjector, rating.RatingComponent,
        settings.SettingsActivityInjector, solbenia.SolbeNiaActivityInjector,
        storelogin.StoreLoginActivityInjector, trackingconsent.TrackingConsentActivityInjector,
        trackingconsent.TrackingConsentDetailActivityInjector,
        userreferral.InviteFriendsActivityInjector, voucherdetail.VoucherDetailActivityInjector,
        vouchers.VoucherClaimedActivityInjector, app.activities.injection.MePageFragment,
        dagger.hilt.android.components.ActivityComponent,
        component.ComponentMarker {

    // Always this object; it matches the activityComponent field that ComponentHolder and
    // FragmentComponent hold, which points at the same activity component.
    public final AppComponent activityComponent = this;

    // Source of application-wide providers such as userRepositoryProvider.
    public final ApplicationComponent applicationComponent;

    // This class only passes it on. ComponentHolder receives it but does not keep it, and each
    // view model factory's ViewModelComponentBuilderImpl gets it.
    public final ComponentManagerImpl retainedComponent;

    // Arguments are stored as given with no null checks; ComponentManagerImpl passes its own
    // application component and itself.
    public AppComponent(ApplicationComponent module, ComponentManagerImpl retainedComponent) {
        this.applicationComponent = module;
        this.retainedComponent = retainedComponent;
    }

    // Returns a new FeatureVariantProvider on every call, over the shared UserRepository.
    public final FeatureVariantProvider createSessionHelper() {
        // The cast is unchecked at compile time, so if userRepositoryProvider yields something
        // other than a UserRepository, this call throws ClassCastException.
        return new FeatureVariantProvider((UserRepository) applicationComponent.userRepositoryProvider.get());
    }

    // Builds everything anew on each call, including the key map and the builder. The names must
    // be the set ViewModelImpl.getHiltViewModelMap uses as keys. They are now the same names in
    // the same order, and a new view model has to be added to both lists.
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        ArrayList<String> keys = new ArrayList<>();
        // Names are plain strings, so the compiler does not catch a view model class that is
        // renamed or moved; the string has to be edited by hand.
        keys.add("com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundViewModel");
        keys.add("com.app.tgtg.activities.badges.BadgesViewModel");
        keys.add("com.app.tgtg.activities.BaseActivityViewModel");
        keys.add("com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel");
        keys.add("com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel");
        keys.add("com.app.tgtg.activities.tabdiscover.discoverbuckets.CareersCardViewModel");
        keys.add("com.app.tgtg.activities.charity.CharityDocumentsViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel");
        keys.add("com.app.tgtg.activities.demographics.DemographicsViewModel");
        keys.add("com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel");
        keys.add("com.app.tgtg.activities.donations.DonationViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel");
        keys.add("com.app.tgtg.activities.postpurchase.email.EmailPromptViewModel");
        keys.add("com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel");
        keys.add("com.app.tgtg.activities.filter.FiltersViewModel");
        keys.add("com.app.tgtg.activities.flashsales.item.SeltaRiaItemViewModel");
        keys.add("com.app.tgtg.activities.flashsales.list.FlashSalesListVIewModel");
        keys.add("com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel");
        keys.add("com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel");
        keys.add("com.app.tgtg.activities.main.fragments.mepage.FragmentMePageViewModel");
        keys.add("com.app.tgtg.activities.helpdesk.HelpCenterViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresViewModel");
        keys.add("com.app.tgtg.activities.howdoesitwork.HowDoesItWorkViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsViewModel");
        keys.add("com.app.tgtg.activities.itemview.ItemViewViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.legal.LegalViewModel");
        keys.add("com.app.tgtg.activities.locationpicker.LocationPickerViewModel");
        keys.add("com.app.tgtg.activities.login.LoginViewModel");
        keys.add("com.app.tgtg.activities.main.MainActivityViewModel");
        keys.add("com.app.tgtg.customview.manufactureaddressfragment.ManufactureAddressFragmentViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedViewModel");
        keys.add("com.app.tgtg.activities.tabdiscover.discoverbuckets.NotLiveHereViewModel");
        keys.add("com.app.tgtg.activities.postpurchase.notification.SolleTiaViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsViewModel");
        keys.add("com.app.tgtg.activities.login.optin.OptInViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.impact.orderList.OrderListViewModel");
        keys.add("com.app.tgtg.activities.orderview.OrderViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailViewModel");
        keys.add("com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel");
        keys.add("com.app.tgtg.activities.postpurchase.phone.DrareFenViewModel");
        keys.add("com.app.tgtg.activities.postpurchase.PostPurchaseViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.ProfileViewModel");
        keys.add("com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel");
        keys.add("com.app.tgtg.activities.rating.RatingViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.settings.SettingsViewModel");
        keys.add("com.app.tgtg.activities.login.SplashViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel");
        keys.add("com.app.tgtg.activities.storeview.StorePreviewViewModel");
        keys.add("com.app.tgtg.activities.storeview.StoreViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.VoucherClaimedViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel");
        // Raw Set, so the loop below casts each element back to String when filling the map.
        Set set;
        // Empty and one-element lists get the small immutable sets from Collections instead of a
        // HashSet copy; the resulting keys are the same either way.
        if (keys.isEmpty()) {
            set = Collections.emptySet();
        } else if (keys.size() == 1) {
            set = Collections.singleton(keys.get(0));
        } else {
            // items is an alias of keys, not a copy.
            ArrayList items = keys;
            // The 56 entries above take this branch. The HashSet copy drops duplicate names and
            // ordering, and later changes to keys do not reach the set.
            set = Collections.unmodifiableSet(new HashSet<>(items));
        }
        // Every value is Boolean.TRUE; the map only records which names are in the set.
        Map<String, Boolean> keyMap = new HashMap<>();
        for (Object key : set) {
            keyMap.put((String) key, Boolean.TRUE);
        }
        // A new builder per call over this component's application and retained components, so
        // view model components built from it get the same two parents.
        ViewModelComponentBuilderImpl factory = new ViewModelComponentBuilderImpl(applicationComponent, retainedComponent);
        // LazyClassKeyMap.of wraps the string-keyed map so it can be looked up by Class, matching
        // names to classes at lookup time.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keyMap), factory);
    }

    // Each call goes through createSessionHelper, so every HelpDeskConstant gets its own
    // FeatureVariantProvider.
    public final HelpDeskConstant getModel() {
        // userRepositoryProvider.get() runs twice, once here and once in createSessionHelper.
        // Whether both calls return the same repository is up to that provider.
        return new HelpDeskConstant((UserRepository) applicationComponent.userRepositoryProvider.get(), createSessionHelper());
    }

    /**
     * Each fragment gets its own fragment component, built under this activity component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The anonymous builder ignores the fragment passed in and returns itself, so
        // fragment(...).build() chains. Each build creates a separate ComponentHolder with no
        // reference to that fragment.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // AppComponent.this is the enclosing activity component, which ComponentHolder
                // stores as its activityComponent. retainedComponent is passed, but
                // ComponentHolder's constructor does not keep it.
                return new ComponentHolder(applicationComponent, retainedComponent, AppComponent.this);
            }
        };
    }

    /**
     * Each view gets its own view component, built under this activity component.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Same pattern as the fragment builder: the view is ignored, and each build returns a new
        // FragmentComponent, the class that implements both ViewComponent and
        // ViewWithFragmentComponent.
        return new ViewComponentBuilder() {
            @Override
            public ViewComponentBuilder view(View view) {
                return this;
            }

            @Override
            public ViewComponent build() {
                // Unlike the fragment builder, no retained component is passed, so the view
                // component only sees the application component and this activity component.
                return new FragmentComponent(applicationComponent, AppComponent.this);
            }
        };
    }
}
