package app.di;

import com.google.android.gms.internal.measurement.j3_2;
import com.google.firebase.messaging.v_2;

import collection.KeyListBuilder;

import data.DataService;

import helpdesk.RequestBuilder;

import app.ui.FeatureVariantProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * One activity-level component serves every listed injector interface, so all those activities
 * share the same wiring.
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
        dagger.hilt.android.internal.managers.h_2, dagger.hilt.android.internal.managers.l_2,
        component.ComponentMarker {

    // Self-reference, so code holding this component can read it as a field.
    public final AppComponent activityComponent = this;

    // Source of application-wide providers such as dataServiceProvider.
    public final ApplicationComponent module;

    public final ComponentManagerImpl retainedComponent;

    public AppComponent(ApplicationComponent module, ComponentManagerImpl retainedComponent) {
        this.module = module;
        this.retainedComponent = retainedComponent;
    }

    // Returns a new FeatureVariantProvider on every call. Whether the DataService is shared
    // depends on module.dataServiceProvider.
    public final FeatureVariantProvider createSessionHelper() {
        return new FeatureVariantProvider((DataService) module.dataServiceProvider.get());
    }

    public final j3_2 createViewModelFactory() {
        // The compiler does not check these class-name strings. A renamed or moved view model
        // needs its entry changed by hand to match exactly.
        KeyListBuilder keys = new KeyListBuilder(0);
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
        keys.add("com.app.tgtg.activities.seltaria.item.SeltaRiaItemViewModel");
        keys.add("com.app.tgtg.activities.seltaria.list.SeltaRiaListVIewModel");
        keys.add("com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel");
        keys.add("com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel");
        keys.add("com.app.tgtg.activities.main.fragments.mepage.FragmentMePageViewModel");
        keys.add("com.app.tgtg.activities.helpdesk.HelpCenterViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.settings.solbenia.SolbeNiaViewModel");
        keys.add("com.app.tgtg.activities.howdoesitwork.HowDoesItWorkViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsViewModel");
        keys.add("com.app.tgtg.activities.itemview.ItemViewViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.legal.LegalViewModel");
        keys.add("com.app.tgtg.activities.locationpicker.LocationPickerViewModel");
        keys.add("com.app.tgtg.activities.login.LoginViewModel");
        keys.add("com.app.tgtg.activities.main.MainActivityViewModel");
        keys.add("com.app.tgtg.customview.manufactureaddressfragment.ManufactureAddressFragmentViewModel");
        keys.add("com.app.tgtg.activities.tabmepage.impact.telvarex.TelvaRexViewModel");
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
        // Empty gives emptySet, one entry gives a singleton, and more are copied into a HashSet.
        // Every branch yields a read-only set.
        Set set;
        if (keys.items.isEmpty()) {
            set = Collections.emptySet();
        } else if (keys.items.size() == 1) {
            set = Collections.singleton(keys.items.get(0));
        } else {
            ArrayList items = keys.items;
            // The 56 entries above take this branch. The HashSet copy drops duplicate names and
            // ordering, and later changes to keys.items do not reach the set.
            set = Collections.unmodifiableSet(new HashSet<>(items));
        }
        v_2 factory = new v_2(module, retainedComponent);
        // The factory is built from the same module and retainedComponent this component holds.
        return new j3_2(set, 22, factory);
    }

    // Each call goes through createSessionHelper, so every RequestBuilder gets its own
    // FeatureVariantProvider.
    public final RequestBuilder createRequestBuilder() {
        return new RequestBuilder((DataService) module.dataServiceProvider.get(), createSessionHelper());
    }
}
