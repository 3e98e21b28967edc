/*
 * View-model injection component built with the application component and a SavedStateHandle; the
 * constructor does not keep the retained component passed to it. The constructor creates 56
 * SwitchingProvider2 instances, each given the application component, this component and its own
 * index from 0 to 55. getHiltViewModelMap publishes them by view model class name, using the same
 * names in the same order as AppComponent.getHiltInternalFactoryFactory. No view model uses
 * assisted injection.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.repository.UserRepository;

import app.ui.FeatureVariantProvider;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ViewModelImpl implements lifecycle.ViewModelEntryPoint, dagger.hilt.android.components.ViewModelComponent,
        component.ComponentMarker {

    public final ApplicationComponent module;

    /**
     * Public, so each SwitchingProvider2, which receives this component, can read the handle from
     * it.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Provider stored under the AddVoucherViewModel name in the map, with index 0. For every field
     * below, the number in the name, the index passed to SwitchingProvider2 and the map entry's
     * position all agree.
     */
    public SwitchingProvider2 viewModelProvider0;

    /**
     * Provider stored under the AutoRefundViewModel name in the map, with index 1.
     */
    public SwitchingProvider2 viewModelProvider1;

    /**
     * Provider stored under the BadgesViewModel name in the map, with index 2.
     */
    public SwitchingProvider2 viewModelProvider2;

    /**
     * Provider stored under the BaseActivityViewModel name in the map, with index 3.
     */
    public SwitchingProvider2 viewModelProvider3;

    /**
     * Provider stored under the BrowseBucketViewModel name in the map, with index 4.
     */
    public SwitchingProvider2 viewModelProvider4;

    /**
     * Provider stored under the BrowseViewModel name in the map, with index 5.
     */
    public SwitchingProvider2 viewModelProvider5;

    /**
     * Provider stored under the CareersCardViewModel name in the map, with index 6.
     */
    public SwitchingProvider2 viewModelProvider6;

    /**
     * Provider stored under the CharityDocumentsViewModel name in the map, with index 7.
     */
    public SwitchingProvider2 viewModelProvider7;

    /**
     * Provider stored under the Co2eSavedViewModel name in the map, with index 8.
     */
    public SwitchingProvider2 viewModelProvider8;

    /**
     * Provider stored under the ContactUsViewModel name in the map, with index 9.
     */
    public SwitchingProvider2 viewModelProvider9;

    /**
     * Provider stored under the DemographicsViewModel name in the map, with index 10.
     */
    public SwitchingProvider2 viewModelProvider10;

    /**
     * Provider stored under the DiscoverViewModel name in the map, with index 11.
     */
    public SwitchingProvider2 viewModelProvider11;

    /**
     * Provider stored under the DonationViewModel name in the map, with index 12.
     */
    public SwitchingProvider2 viewModelProvider12;

    /**
     * Provider stored under the EditDataViewModel name in the map, with index 13.
     */
    public SwitchingProvider2 viewModelProvider13;

    /**
     * Provider stored under the EmailPromptViewModel name in the map, with index 14.
     */
    public SwitchingProvider2 viewModelProvider14;

    /**
     * Provider stored under the EmbeddedCheckoutViewModel name in the map, with index 15.
     */
    public SwitchingProvider2 viewModelProvider15;

    /**
     * Provider stored under the FiltersViewModel name in the map, with index 16.
     */
    public SwitchingProvider2 viewModelProvider16;

    /**
     * Provider stored under the SeltaRiaItemViewModel name in the map, with index 17.
     */
    public SwitchingProvider2 viewModelProvider17;

    /**
     * Provider stored under the FlashSalesListVIewModel name in the map, with index 18.
     */
    public SwitchingProvider2 viewModelProvider18;

    /**
     * Provider stored under the FragmentFavoritesViewModel name in the map, with index 19.
     */
    public SwitchingProvider2 viewModelProvider19;

    /**
     * Provider stored under the FragmentManufacturerViewModel name in the map, with index 20.
     */
    public SwitchingProvider2 viewModelProvider20;

    /**
     * Provider stored under the FragmentMePageViewModel name in the map, with index 21.
     */
    public SwitchingProvider2 viewModelProvider21;

    /**
     * Provider stored under the HelpCenterViewModel name in the map, with index 22.
     */
    public SwitchingProvider2 viewModelProvider22;

    /**
     * Provider stored under the HiddenStoresViewModel name in the map, with index 23.
     */
    public SwitchingProvider2 viewModelProvider23;

    /**
     * Provider stored under the HowDoesItWorkViewModel name in the map, with index 24.
     */
    public SwitchingProvider2 viewModelProvider24;

    /**
     * Provider stored under the InviteFriendsViewModel name in the map, with index 25.
     */
    public SwitchingProvider2 viewModelProvider25;

    /**
     * Provider stored under the ItemViewViewModel name in the map, with index 26.
     */
    public SwitchingProvider2 viewModelProvider26;

    /**
     * Provider stored under the LegalViewModel name in the map, with index 27.
     */
    public SwitchingProvider2 viewModelProvider27;

    /**
     * Provider stored under the LocationPickerViewModel name in the map, with index 28.
     */
    public SwitchingProvider2 viewModelProvider28;

    /**
     * Provider stored under the LoginViewModel name in the map, with index 29.
     */
    public SwitchingProvider2 viewModelProvider29;

    /**
     * Provider stored under the MainActivityViewModel name in the map, with index 30.
     */
    public SwitchingProvider2 viewModelProvider30;

    /**
     * Provider stored under the ManufactureAddressFragmentViewModel name in the map, with index
     * 31.
     */
    public SwitchingProvider2 viewModelProvider31;

    /**
     * Provider stored under the MoneySavedViewModel name in the map, with index 32.
     */
    public SwitchingProvider2 viewModelProvider32;

    /**
     * Provider stored under the NotLiveHereViewModel name in the map, with index 33.
     */
    public SwitchingProvider2 viewModelProvider33;

    /**
     * Provider stored under the SolleTiaViewModel name in the map, with index 34.
     */
    public SwitchingProvider2 viewModelProvider34;

    /**
     * Provider stored under the NotificationSettingsViewModel name in the map, with index 35.
     */
    public SwitchingProvider2 viewModelProvider35;

    /**
     * Provider stored under the OptInViewModel name in the map, with index 36.
     */
    public SwitchingProvider2 viewModelProvider36;

    /**
     * Provider stored under the OrderListViewModel name in the map, with index 37.
     */
    public SwitchingProvider2 viewModelProvider37;

    /**
     * Provider stored under the OrderViewModel name in the map, with index 38.
     */
    public SwitchingProvider2 viewModelProvider38;

    /**
     * Provider stored under the PaymentDetailViewModel name in the map, with index 39.
     */
    public SwitchingProvider2 viewModelProvider39;

    /**
     * Provider stored under the PaymentViewModel name in the map, with index 40.
     */
    public SwitchingProvider2 viewModelProvider40;

    /**
     * Provider stored under the DrareFenViewModel name in the map, with index 41.
     */
    public SwitchingProvider2 viewModelProvider41;

    /**
     * Provider stored under the PostPurchaseViewModel name in the map, with index 42.
     */
    public SwitchingProvider2 viewModelProvider42;

    /**
     * Provider stored under the PrivacyActionViewModel name in the map, with index 43.
     */
    public SwitchingProvider2 viewModelProvider43;

    /**
     * Provider stored under the ProfileViewModel name in the map, with index 44.
     */
    public SwitchingProvider2 viewModelProvider44;

    /**
     * Provider stored under the PurchaseSuccessViewModel name in the map, with index 45.
     */
    public SwitchingProvider2 viewModelProvider45;

    /**
     * Provider stored under the RatingViewModel name in the map, with index 46.
     */
    public SwitchingProvider2 viewModelProvider46;

    /**
     * Provider stored under the RecommendStoreViewModel name in the map, with index 47.
     */
    public SwitchingProvider2 viewModelProvider47;

    /**
     * Provider stored under the SettingsViewModel name in the map, with index 48.
     */
    public SwitchingProvider2 viewModelProvider48;

    /**
     * Provider stored under the SplashViewModel name in the map, with index 49.
     */
    public SwitchingProvider2 viewModelProvider49;

    /**
     * Provider stored under the StoreLoginViewModel name in the map, with index 50.
     */
    public SwitchingProvider2 viewModelProvider50;

    /**
     * Provider stored under the StorePreviewViewModel name in the map, with index 51.
     */
    public SwitchingProvider2 viewModelProvider51;

    /**
     * Provider stored under the StoreViewModel name in the map, with index 52.
     */
    public SwitchingProvider2 viewModelProvider52;

    /**
     * Provider stored under the TrackingConsentViewModel name in the map, with index 53.
     */
    public SwitchingProvider2 viewModelProvider53;

    /**
     * Provider stored under the VoucherClaimedViewModel name in the map, with index 54.
     */
    public SwitchingProvider2 viewModelProvider54;

    /**
     * Provider stored under the VoucherDetailViewModel name in the map, with index 55.
     */
    public SwitchingProvider2 viewModelProvider55;

    public ViewModelImpl(ApplicationComponent module,
                         ComponentManagerImpl retainedImpl,
                         SavedStateHandle savedStateHandle) {

        // module and savedStateHandle are assigned before this is handed to any provider, so both are
        // already set when a provider first sees this component.
        this.module = module;

        this.savedStateHandle = savedStateHandle;

        // When provider k is created, the fields for the providers after it are still null, since
        // this component is handed out before they are assigned.
        this.viewModelProvider0 = new SwitchingProvider2(
                module, this, 0);

        this.viewModelProvider1 = new SwitchingProvider2(
                module, this, 1);

        this.viewModelProvider2 = new SwitchingProvider2(
                module, this, 2);

        this.viewModelProvider3 = new SwitchingProvider2(
                module, this, 3);

        this.viewModelProvider4 = new SwitchingProvider2(
                module, this, 4);

        this.viewModelProvider5 = new SwitchingProvider2(
                module, this, 5);

        this.viewModelProvider6 = new SwitchingProvider2(
                module, this, 6);

        this.viewModelProvider7 = new SwitchingProvider2(
                module, this, 7);

        this.viewModelProvider8 = new SwitchingProvider2(
                module, this, 8);

        this.viewModelProvider9 = new SwitchingProvider2(
                module, this, 9);

        this.viewModelProvider10 = new SwitchingProvider2(
                module, this, 10);

        this.viewModelProvider11 = new SwitchingProvider2(
                module, this, 11);

        this.viewModelProvider12 = new SwitchingProvider2(
                module, this, 12);

        this.viewModelProvider13 = new SwitchingProvider2(
                module, this, 13);

        this.viewModelProvider14 = new SwitchingProvider2(
                module, this, 14);

        this.viewModelProvider15 = new SwitchingProvider2(
                module, this, 15);

        this.viewModelProvider16 = new SwitchingProvider2(
                module, this, 16);

        this.viewModelProvider17 = new SwitchingProvider2(
                module, this, 17);

        this.viewModelProvider18 = new SwitchingProvider2(
                module, this, 18);

        this.viewModelProvider19 = new SwitchingProvider2(
                module, this, 19);

        this.viewModelProvider20 = new SwitchingProvider2(
                module, this, 20);

        this.viewModelProvider21 = new SwitchingProvider2(
                module, this, 21);

        this.viewModelProvider22 = new SwitchingProvider2(
                module, this, 22);

        this.viewModelProvider23 = new SwitchingProvider2(
                module, this, 23);

        this.viewModelProvider24 = new SwitchingProvider2(
                module, this, 24);

        this.viewModelProvider25 = new SwitchingProvider2(
                module, this, 25);

        this.viewModelProvider26 = new SwitchingProvider2(
                module, this, 26);

        this.viewModelProvider27 = new SwitchingProvider2(
                module, this, 27);

        this.viewModelProvider28 = new SwitchingProvider2(
                module, this, 28);

        this.viewModelProvider29 = new SwitchingProvider2(
                module, this, 29);

        this.viewModelProvider30 = new SwitchingProvider2(
                module, this, 30);

        this.viewModelProvider31 = new SwitchingProvider2(
                module, this, 31);

        this.viewModelProvider32 = new SwitchingProvider2(
                module, this, 32);

        this.viewModelProvider33 = new SwitchingProvider2(
                module, this, 33);

        this.viewModelProvider34 = new SwitchingProvider2(
                module, this, 34);

        this.viewModelProvider35 = new SwitchingProvider2(
                module, this, 35);

        this.viewModelProvider36 = new SwitchingProvider2(
                module, this, 36);

        this.viewModelProvider37 = new SwitchingProvider2(
                module, this, 37);

        this.viewModelProvider38 = new SwitchingProvider2(
                module, this, 38);

        this.viewModelProvider39 = new SwitchingProvider2(
                module, this, 39);

        this.viewModelProvider40 = new SwitchingProvider2(
                module, this, 40);

        this.viewModelProvider41 = new SwitchingProvider2(
                module, this, 41);

        this.viewModelProvider42 = new SwitchingProvider2(
                module, this, 42);

        this.viewModelProvider43 = new SwitchingProvider2(
                module, this, 43);

        this.viewModelProvider44 = new SwitchingProvider2(
                module, this, 44);

        this.viewModelProvider45 = new SwitchingProvider2(
                module, this, 45);

        this.viewModelProvider46 = new SwitchingProvider2(
                module, this, 46);

        this.viewModelProvider47 = new SwitchingProvider2(
                module, this, 47);

        this.viewModelProvider48 = new SwitchingProvider2(
                module, this, 48);

        this.viewModelProvider49 = new SwitchingProvider2(
                module, this, 49);

        this.viewModelProvider50 = new SwitchingProvider2(
                module, this, 50);

        this.viewModelProvider51 = new SwitchingProvider2(
                module, this, 51);

        this.viewModelProvider52 = new SwitchingProvider2(
                module, this, 52);

        this.viewModelProvider53 = new SwitchingProvider2(
                module, this, 53);

        this.viewModelProvider54 = new SwitchingProvider2(
                module, this, 54);

        // Index 55 is the last. Adding a view model means a new field and index here, a map entry
        // in getHiltViewModelMap, and the class name in AppComponent's key list.
        this.viewModelProvider55 = new SwitchingProvider2(
                module, this, 55);
    }

    /**
     * The providers by view model class name, as Hilt's view model factory looks them up; the keys
     * are the names AppComponent.getHiltInternalFactoryFactory lists.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are class-name strings, and LazyClassKeyMap.of lets Hilt look them up by Class; a
        // new map is built on each call.
        Map<String, javax.inject.Provider<ViewModel>> map = new HashMap<>();
        map.put("com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherViewModel", viewModelProvider0);
        map.put("com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundViewModel", viewModelProvider1);
        map.put("com.app.tgtg.activities.badges.BadgesViewModel", viewModelProvider2);
        map.put("com.app.tgtg.activities.BaseActivityViewModel", viewModelProvider3);
        map.put("com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel", viewModelProvider4);
        map.put("com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel", viewModelProvider5);
        map.put("com.app.tgtg.activities.tabdiscover.discoverbuckets.CareersCardViewModel", viewModelProvider6);
        map.put("com.app.tgtg.activities.charity.CharityDocumentsViewModel", viewModelProvider7);
        map.put("com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedViewModel", viewModelProvider8);
        map.put("com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel", viewModelProvider9);
        map.put("com.app.tgtg.activities.demographics.DemographicsViewModel", viewModelProvider10);
        map.put("com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel", viewModelProvider11);
        map.put("com.app.tgtg.activities.donations.DonationViewModel", viewModelProvider12);
        map.put("com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel", viewModelProvider13);
        map.put("com.app.tgtg.activities.postpurchase.email.EmailPromptViewModel", viewModelProvider14);
        map.put("com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel", viewModelProvider15);
        map.put("com.app.tgtg.activities.filter.FiltersViewModel", viewModelProvider16);
        map.put("com.app.tgtg.activities.flashsales.item.SeltaRiaItemViewModel", viewModelProvider17);
        map.put("com.app.tgtg.activities.flashsales.list.FlashSalesListVIewModel", viewModelProvider18);
        map.put("com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel", viewModelProvider19);
        map.put("com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel", viewModelProvider20);
        map.put("com.app.tgtg.activities.main.fragments.mepage.FragmentMePageViewModel", viewModelProvider21);
        map.put("com.app.tgtg.activities.helpdesk.HelpCenterViewModel", viewModelProvider22);
        map.put("com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresViewModel", viewModelProvider23);
        map.put("com.app.tgtg.activities.howdoesitwork.HowDoesItWorkViewModel", viewModelProvider24);
        map.put("com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsViewModel", viewModelProvider25);
        map.put("com.app.tgtg.activities.itemview.ItemViewViewModel", viewModelProvider26);
        map.put("com.app.tgtg.activities.tabmepage.legal.LegalViewModel", viewModelProvider27);
        map.put("com.app.tgtg.activities.locationpicker.LocationPickerViewModel", viewModelProvider28);
        map.put("com.app.tgtg.activities.login.LoginViewModel", viewModelProvider29);
        map.put("com.app.tgtg.activities.main.MainActivityViewModel", viewModelProvider30);
        map.put("com.app.tgtg.customview.manufactureaddressfragment.ManufactureAddressFragmentViewModel", viewModelProvider31);
        map.put("com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedViewModel", viewModelProvider32);
        map.put("com.app.tgtg.activities.tabdiscover.discoverbuckets.NotLiveHereViewModel", viewModelProvider33);
        map.put("com.app.tgtg.activities.postpurchase.notification.SolleTiaViewModel", viewModelProvider34);
        map.put("com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsViewModel", viewModelProvider35);
        map.put("com.app.tgtg.activities.login.optin.OptInViewModel", viewModelProvider36);
        map.put("com.app.tgtg.activities.tabmepage.impact.orderList.OrderListViewModel", viewModelProvider37);
        map.put("com.app.tgtg.activities.orderview.OrderViewModel", viewModelProvider38);
        map.put("com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailViewModel", viewModelProvider39);
        map.put("com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel", viewModelProvider40);
        map.put("com.app.tgtg.activities.postpurchase.phone.DrareFenViewModel", viewModelProvider41);
        map.put("com.app.tgtg.activities.postpurchase.PostPurchaseViewModel", viewModelProvider42);
        map.put("com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionViewModel", viewModelProvider43);
        map.put("com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.ProfileViewModel", viewModelProvider44);
        map.put("com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel", viewModelProvider45);
        map.put("com.app.tgtg.activities.rating.RatingViewModel", viewModelProvider46);
        map.put("com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreViewModel", viewModelProvider47);
        map.put("com.app.tgtg.activities.tabmepage.settings.SettingsViewModel", viewModelProvider48);
        map.put("com.app.tgtg.activities.login.SplashViewModel", viewModelProvider49);
        map.put("com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel", viewModelProvider50);
        map.put("com.app.tgtg.activities.storeview.StorePreviewViewModel", viewModelProvider51);
        map.put("com.app.tgtg.activities.storeview.StoreViewModel", viewModelProvider52);
        map.put("com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel", viewModelProvider53);
        map.put("com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.VoucherClaimedViewModel", viewModelProvider54);
        map.put("com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel", viewModelProvider55);
        return LazyClassKeyMap.of(map);
    }

    /**
     * No view model here is built with assisted injection.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    /**
     * Same as AppComponent.createSessionHelper: a new instance on each call, backed by
     * module.userRepositoryProvider.
     */
    public FeatureVariantProvider featureVariantProvider() {
        return new FeatureVariantProvider((UserRepository) module.userRepositoryProvider.get());
    }
}
