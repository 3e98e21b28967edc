/*
 * Gives a group of activities one shared way to fill their injected fields, chosen by the int kind
 * each subclass passes to the constructor. The constructor registers, through
 * addOnContextAvailableListener, an InjectingContextListener built from this activity and a code
 * derived from kind. inject() switches on the same kind, casts generatedComponent() to that kind's
 * injector and to AppComponent, and copies objects from the applicationComponent providers into
 * fields of this activity cast to its concrete class. Every branch fills tokenManager, and kind 3
 * also fills eventTrackingManager. The injected flag limits this to one pass per instance.
 */
package app.activities.injection;

import app.activities.base.BaseActivity;
import app.consent.state.AuthDataRepository;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import refund.InjectingContextListener;
import tracking.EventTrackingManager;

import address.EditAddressActivityInjector;
import edit.EditDataActivityInjector;
import forms.AddVoucherActivityInjector;
import solbenia.SolbeNiaActivityInjector;
import legal.LegalActivityInjector;
import notificationsettings.NotificationSettingsActivityInjector;
import paymentdetail.PaymentDetailActivityInjector;
import privacyaction.PrivacyActionActivityInjector;
import profile.ProfileActivityInjector;
import settings.SettingsActivityInjector;
import storelogin.StoreLoginActivityInjector;
import trackingconsent.TrackingConsentActivityInjector;
import trackingconsent.TrackingConsentDetailActivityInjector;
import userreferral.InviteFriendsActivityInjector;
import voucherdetail.VoucherDetailActivityInjector;
import vouchers.VoucherClaimedActivityInjector;

import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity;
import com.app.tgtg.activities.tabmepage.legal.LegalActivity;
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity;
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentActivity;
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentDetailActivity;
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity;
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.ProfileActivity;
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity;
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity;
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity;
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.VoucherClaimedActivity;
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity;
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity;
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity;
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity;

/**
 * A subclass must be the exact activity class that inject() pairs with the kind it passes up;
 * otherwise the cast of this throws ClassCastException on the first inject() call.
 */
public abstract class ActivityInjector extends BaseActivity {

    /**
     * Fixed at construction and read by both switches. Kinds 0 to 15 each have their own inject()
     * branch, while 16 and any other value fall to the InviteFriendsActivity default.
     */
    public final int kind;

    /**
     * False until the first inject() call on this instance, then true, after which inject()
     * returns at once. It is public and not final, so setting it back to false lets the next call
     * inject again.
     */
    public boolean injected;

    /**
     * Each branch runs the same steps: return if injected is already true, set it, cast
     * generatedComponent() to the kind's injector and then to AppComponent to reach
     * applicationComponent, call get() on a provider, cast the result to the field's type and
     * store it on this cast to the concrete activity. generatedComponent() must therefore return
     * an object of both types for the current kind. The method is final, so subclasses cannot
     * change which fields get filled.
     */
    @Override
    public final void inject() {
        // Every case ends in a return, so no branch falls through and the order of the cases has
        // no effect.
        switch (kind) {
            // Kind 15: StoreLoginActivity, tokenManager only.
            case 15:
                if (!injected) {
                    // The flag is set before the provider lookups, so only the first call reaches
                    // them.
                    injected = true;
                    StoreLoginActivityInjector storeLoginInjector = (StoreLoginActivityInjector) generatedComponent();
                    ((StoreLoginActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) storeLoginInjector).applicationComponent.tokenManagerProvider.get();
                    return;
                }
                return;
            // Kind 6: ProfileActivity, tokenManager only.
            case 6:
                if (!injected) {
                    injected = true;
                    ProfileActivityInjector profileInjector = (ProfileActivityInjector) generatedComponent();
                    ((ProfileActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) profileInjector).applicationComponent.tokenManagerProvider.get();
                    return;
                }
                return;
            // Kind 11: PaymentDetailActivity, tokenManager only.
            case 11:
                if (!injected) {
                    injected = true;
                    PaymentDetailActivityInjector paymentDetailInjector = (PaymentDetailActivityInjector) generatedComponent();
                    ((PaymentDetailActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) paymentDetailInjector).applicationComponent.tokenManagerProvider.get();
                    return;
                }
                return;
            // Kind 12: VoucherClaimedActivity, tokenManager only.
            case 12:
                if (!injected) {
                    injected = true;
                    // Kinds 12, 13 and 3 do the same as the one-line branches, only split into
                    // locals.
                    VoucherClaimedActivityInjector voucherClaimedInjector = (VoucherClaimedActivityInjector) generatedComponent();
                    VoucherClaimedActivity voucherClaimedActivity = (VoucherClaimedActivity) this;
                    ApplicationComponent applicationComponent = ((AppComponent) voucherClaimedInjector).applicationComponent;
                    voucherClaimedActivity.tokenManager = (AuthDataRepository) applicationComponent.tokenManagerProvider.get();
                    return;
                }
                return;
            // Kind 13: AddVoucherActivity, tokenManager only.
            case 13:
                if (!injected) {
                    injected = true;
                    AddVoucherActivityInjector addVoucherInjector = (AddVoucherActivityInjector) generatedComponent();
                    AddVoucherActivity addVoucherActivity = (AddVoucherActivity) this;
                    ApplicationComponent applicationComponent2 = ((AppComponent) addVoucherInjector).applicationComponent;
                    addVoucherActivity.tokenManager = (AuthDataRepository) applicationComponent2.tokenManagerProvider.get();
                    return;
                }
                return;
            // Kind 14: VoucherDetailActivity, tokenManager only.
            case 14:
                if (!injected) {
                    injected = true;
                    VoucherDetailActivityInjector voucherDetailInjector = (VoucherDetailActivityInjector) generatedComponent();
                    ((VoucherDetailActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) voucherDetailInjector).applicationComponent.tokenManagerProvider.get();
                    return;
                }
                return;
            // Kind 9 pairs SolbeNiaActivityInjector with HiddenStoresActivity, so a subclass using
            // kind 9 must be HiddenStoresActivity.
            case 9:
                if (!injected) {
                    injected = true;
                    SolbeNiaActivityInjector solbeNiaInjector = (SolbeNiaActivityInjector) generatedComponent();
                    ((HiddenStoresActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) solbeNiaInjector).applicationComponent.tokenManagerProvider.get();
                    return;
                }
                return;
            // Kind 3, TrackingConsentActivity, is the only branch that fills two fields, both
            // taken from the one applicationComponent read into a local.
            case 3:
                if (!injected) {
                    injected = true;
                    TrackingConsentActivityInjector trackingConsentInjector = (TrackingConsentActivityInjector) generatedComponent();
                    TrackingConsentActivity trackingConsentActivity = (TrackingConsentActivity) this;
                    ApplicationComponent applicationComponent3 = ((AppComponent) trackingConsentInjector).applicationComponent;
                    trackingConsentActivity.tokenManager = (AuthDataRepository) applicationComponent3.tokenManagerProvider.get();
                    // The kind 4 detail screen gets only tokenManager, not this tracker.
                    trackingConsentActivity.eventTrackingManager = (EventTrackingManager) applicationComponent3.eventTrackingManagerProvider.get();
                    return;
                }
                return;
            // Kind 10: NotificationSettingsActivity, tokenManager only.
            case 10:
                if (!injected) {
                    injected = true;
                    NotificationSettingsActivityInjector notificationSettingsInjector = (NotificationSettingsActivityInjector) generatedComponent();
                    ((NotificationSettingsActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) notificationSettingsInjector).applicationComponent.tokenManagerProvider.get();
                    return;
                }
                return;
            // Kind 8: EditAddressActivity, tokenManager only.
            case 8:
                if (!injected) {
                    injected = true;
                    EditAddressActivityInjector editAddressInjector = (EditAddressActivityInjector) generatedComponent();
                    ((EditAddressActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) editAddressInjector).applicationComponent.tokenManagerProvider.get();
                    return;
                }
                return;
            // Kind 5: SettingsActivity, tokenManager only.
            case 5:
                if (!injected) {
                    injected = true;
                    SettingsActivityInjector settingsInjector = (SettingsActivityInjector) generatedComponent();
                    ((SettingsActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) settingsInjector).applicationComponent.tokenManagerProvider.get();
                    return;
                }
                return;
            // Kind 7: EditDataActivity, tokenManager only.
            case 7:
                if (!injected) {
                    injected = true;
                    EditDataActivityInjector editDataInjector = (EditDataActivityInjector) generatedComponent();
                    ((EditDataActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) editDataInjector).applicationComponent.tokenManagerProvider.get();
                    return;
                }
                return;
            // Kind 0 is the one branch whose component cast is to MePageFragment instead of an
            // injector named after its activity; the field filled is OrderListActivity's
            // tokenManager.
            case 0:
                if (!injected) {
                    injected = true;
                    ((OrderListActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) ((MePageFragment) generatedComponent())).applicationComponent.tokenManagerProvider.get();
                    return;
                }
                return;
            // Kind 1: LegalActivity, tokenManager only.
            case 1:
                if (!injected) {
                    injected = true;
                    ((LegalActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) ((LegalActivityInjector) generatedComponent())).applicationComponent.tokenManagerProvider.get();
                    return;
                }
                return;
            // Kind 2: PrivacyActionActivity, tokenManager only.
            case 2:
                if (!injected) {
                    injected = true;
                    ((PrivacyActionActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) ((PrivacyActionActivityInjector) generatedComponent())).applicationComponent.tokenManagerProvider.get();
                    return;
                }
                return;
            // Kind 4: TrackingConsentDetailActivity, tokenManager only.
            case 4:
                if (!injected) {
                    injected = true;
                    ((TrackingConsentDetailActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) ((TrackingConsentDetailActivityInjector) generatedComponent())).applicationComponent.tokenManagerProvider.get();
                    return;
                }
                return;
            // Reached for kind 16 and for any value outside 0 to 15, negatives included; such an
            // instance is treated as InviteFriendsActivity.
            default:
                if (!injected) {
                    injected = true;
                    ((InviteFriendsActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) ((InviteFriendsActivityInjector) generatedComponent())).applicationComponent.tokenManagerProvider.get();
                    return;
                }
                return;
        }
    }

    /**
     * The listener code is kind plus 3 for kinds 1 to 16 and 3 for every other value. This split
     * differs from inject(), where kind 0 has its own case and 16 falls to the default.
     */
    public ActivityInjector(final int i) {
        this.kind = i;
        // Starts false so the first inject() call does the work.
        this.injected = false;
        switch (i) {
            // Example: kind 1, LegalActivity in inject(), registers code 4; kind 12,
            // VoucherClaimedActivity, registers 15.
            case 1:
                addOnContextAvailableListener(new InjectingContextListener(this, 4));
                return;
            case 2:
                addOnContextAvailableListener(new InjectingContextListener(this, 5));
                return;
            case 3:
                addOnContextAvailableListener(new InjectingContextListener(this, 6));
                return;
            case 4:
                addOnContextAvailableListener(new InjectingContextListener(this, 7));
                return;
            case 5:
                addOnContextAvailableListener(new InjectingContextListener(this, 8));
                return;
            case 6:
                addOnContextAvailableListener(new InjectingContextListener(this, 9));
                return;
            case 7:
                addOnContextAvailableListener(new InjectingContextListener(this, 10));
                return;
            case 8:
                addOnContextAvailableListener(new InjectingContextListener(this, 11));
                return;
            case 9:
                addOnContextAvailableListener(new InjectingContextListener(this, 12));
                return;
            case 10:
                addOnContextAvailableListener(new InjectingContextListener(this, 13));
                return;
            case 11:
                addOnContextAvailableListener(new InjectingContextListener(this, 14));
                return;
            case 12:
                addOnContextAvailableListener(new InjectingContextListener(this, 15));
                return;
            case 13:
                addOnContextAvailableListener(new InjectingContextListener(this, 16));
                return;
            case 14:
                addOnContextAvailableListener(new InjectingContextListener(this, 17));
                return;
            case 15:
                addOnContextAvailableListener(new InjectingContextListener(this, 18));
                return;
            case 16:
                addOnContextAvailableListener(new InjectingContextListener(this, 19));
                return;
            // Covers kind 0 and values above 16 or below 0, all with code 3. Since kind 16 gets
            // 19, kinds 0 to 16 map to codes 3 to 19 one to one.
            default:
                addOnContextAvailableListener(new InjectingContextListener(this, 3));
                return;
        }
    }
}
