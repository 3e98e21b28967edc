/*
 * Gives one activity base class the job of filling each screen's injected fields, with the integer
 * index passed to the constructor deciding which screen an instance stands for. The constructor
 * uses that index to pick a listener: either a code passed to InjectionListeners.register or a
 * ContextInjectionListener added through addOnContextAvailableListener. Later, inject uses the
 * same index to pick a component type and an activity type. It reads the needed providers from the
 * application component reached through AppComponent and assigns them to that activity's fields.
 * The injected flag is shared by these paths so that the assignments run once per instance.
 */
package app.obnedor.injection;

import app.refund.AutoRefundComponent;
import autorefund.ContextInjectionListener;
import app.consent.state.AuthDataRepository;
import app.activities.base.BaseActivity;
import discover.browse.BrowseBucketComponent;
import app.charity.CharityDocumentsComponent;
import co2e.Co2eSavedComponent;
import app.contactus.ContactUsComponent;
import deeplink.DeepLinkComponent;
import app.demographics.coroutines.DemographicsComponent;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import dagger.hilt.android.components.ActivityComponent;
import ui.UiHelper;
import app.ui.donation.DonationComponent;
import app.emailcode.ui.EmailAccessComponent;
import app.emailcode.ui.EmailCodeAccessComponent;
import app.seltaria.ui.SeltaRiaItemComponent;
import flashsaleslist.SeltaRiaListComponent;
import navigation.HelpCenterComponent;
import app.observer.HowDoesItWorkComponent;
import app.ui.ImageLoader;
import app.itemview.ItemViewComponent;
import listeners.InjectionListeners;
import app.location.LocationPickerComponent;
import app.deeplink.LoginComponent;
import app.main.actions.MainComponent;
import app.ui.about.ManufacturerAboutComponent;
import app.manufacturer.details.ManufacturerItemDetailsComponent;
import app.telvarex.TelvaRexComponent;
import app.onboarding.OnboardingComponent;
import app.talvonex.OptInComponent;
import app.order.callbacks.ManufacturerOrderComponent;
import app.order.callbacks.OrderComponent;
import postpurchase.PostPurchaseComponent;
import rating.RatingComponent;
import app.storeview.adapter.StoreViewComponent;
import app.login.terms.TermsAccessComponent;
import tracking.EventTrackingManager;

import com.app.tgtg.activities.badges.BadgesActivity;
import com.app.tgtg.activities.charity.CharityDocumentsActivity;
import com.app.tgtg.activities.deeplink.DeepLinkActivity;
import com.app.tgtg.activities.demographics.DemographicsActivity;
import com.app.tgtg.activities.donations.DonationActivity;
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity;
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity;
import com.app.tgtg.activities.helpdesk.HelpCenterActivity;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.locationpicker.LocationPickerActivity;
import com.app.tgtg.activities.login.LoginActivity;
import com.app.tgtg.activities.login.email.EmailAccessActivity;
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity;
import com.app.tgtg.activities.login.onboarding.OnboardingActivity;
import com.app.tgtg.activities.login.optin.OptInActivity;
import com.app.tgtg.activities.login.terms.TermsAccessActivity;
import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity;
import com.app.tgtg.activities.orderview.ManufacturerOrderActivity;
import com.app.tgtg.activities.orderview.OrderActivity;
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity;
import com.app.tgtg.activities.rating.RatingActivity;
import com.app.tgtg.activities.storeview.StoreViewActivity;
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity;
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity;
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity;
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity;
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity;

// Shared injection base for many activities; the index selects which activity this instance is.
public abstract class ActivityInjector extends BaseActivity
{
	/**
	 * Guards inject so that each instance has its fields assigned at most once, even if
	 * more than one hook calls it.
	 */
	public boolean injected;
	/**
	 * Selects both the listener wiring in the constructor and the activity cast in inject,
	 * so it must match the concrete subclass. An index whose case casts to a different activity
	 * throws ClassCastException on first injection.
	 */
	public final int index;

	/**
	 * Stores the index first, then chooses the listener registration from it. For indices 1 to 11
	 * the code passed to InjectionListeners.register is index plus 2, so index 5 passes 7. For
	 * indices 12 to 26 it is index plus 3, so index 12 passes 15 and index 26 passes 29. Indices
	 * 27 to 29 instead add a ContextInjectionListener carrying 0, 1 or 2.
	 */
	public ActivityInjector(int index)
	{
		this.index = index;
		// Every branch clears injected before registering. The single later inject call that sees
		// it false does the field assignment.
		switch (index)
		{
			case 1:
				injected = false;
				InjectionListeners.register(this, 3);
				break;
			case 2:
				injected = false;
				InjectionListeners.register(this, 4);
				break;
			case 3:
				injected = false;
				InjectionListeners.register(this, 5);
				break;
			case 4:
				injected = false;
				InjectionListeners.register(this, 6);
				break;
			case 5:
				injected = false;
				InjectionListeners.register(this, 7);
				break;
			case 6:
				injected = false;
				InjectionListeners.register(this, 8);
				break;
			case 7:
				injected = false;
				InjectionListeners.register(this, 9);
				break;
			case 8:
				injected = false;
				InjectionListeners.register(this, 10);
				break;
			case 9:
				injected = false;
				InjectionListeners.register(this, 11);
				break;
			case 10:
				injected = false;
				InjectionListeners.register(this, 12);
				break;
			case 11:
				injected = false;
				InjectionListeners.register(this, 13);
				break;
			// From here through case 26 the offset is 3 rather than 2. For example, case 20 passes
			// 23.
			case 12:
				injected = false;
				InjectionListeners.register(this, 15);
				break;
			case 13:
				injected = false;
				InjectionListeners.register(this, 16);
				break;
			case 14:
				injected = false;
				InjectionListeners.register(this, 17);
				break;
			case 15:
				injected = false;
				InjectionListeners.register(this, 18);
				break;
			case 16:
				injected = false;
				InjectionListeners.register(this, 19);
				break;
			case 17:
				injected = false;
				InjectionListeners.register(this, 20);
				break;
			case 18:
				injected = false;
				InjectionListeners.register(this, 21);
				break;
			case 19:
				injected = false;
				InjectionListeners.register(this, 22);
				break;
			case 20:
				injected = false;
				InjectionListeners.register(this, 23);
				break;
			case 21:
				injected = false;
				InjectionListeners.register(this, 24);
				break;
			case 22:
				injected = false;
				InjectionListeners.register(this, 25);
				break;
			case 23:
				injected = false;
				InjectionListeners.register(this, 26);
				break;
			case 24:
				injected = false;
				InjectionListeners.register(this, 27);
				break;
			case 25:
				injected = false;
				InjectionListeners.register(this, 28);
				break;
			case 26:
				injected = false;
				InjectionListeners.register(this, 29);
				break;
			// These three indices go through the activity's context-available callbacks instead of
			// InjectionListeners. The second argument is index minus 27, so 27 maps to 0 and 29
			// maps to 2.
			case 27:
				injected = false;
				addOnContextAvailableListener(new ContextInjectionListener(this, 0));
				break;
			case 28:
				injected = false;
				addOnContextAvailableListener(new ContextInjectionListener(this, 1));
				break;
			case 29:
				injected = false;
				addOnContextAvailableListener(new ContextInjectionListener(this, 2));
				break;
			// Reached for index 0 and for any value outside 1 to 29, including negatives. All of
			// them register with code 2.
			default:
				injected = false;
				InjectionListeners.register(this, 2);
				break;
		}
	}

	/**
	 * Each case first tests the guard and sets it to true, then fetches the generated component
	 * and casts it twice: once to the screen's component interface and once to AppComponent.
	 * Because the flag is set before the lookup, a ClassCastException or provider failure leaves
	 * injected true, and a second call returns without retrying. Every case ends with return, so
	 * no case falls through into the next.
	 */
	@Override
	public final void inject()
	{
		// The indices here line up with the constructor's. Indices 0 to 28 have their own cases,
		// and 29 and every other value land in default. Index 0 is the default in the constructor
		// but has its own BadgesActivity case here.
		switch (index)
		{
			// Every case reads TokenManager from the application component reached through
			// AppComponent. The cast to AppComponent requires that
			// generatedComponent returns that implementation for every component type named here.
			case 0:
				if (!injected)
				{
					injected = true;
					// Only this case casts to the generic ActivityComponent interface rather than
					// a screen-specific component. It still goes through AppComponent to reach the
					// token manager.
					ActivityComponent _component = (ActivityComponent) generatedComponent();
					((BadgesActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 1:
				if (!injected)
				{
					injected = true;
					CharityDocumentsComponent _component = (CharityDocumentsComponent) generatedComponent();
					((CharityDocumentsActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 2:
				if (!injected)
				{
					injected = true;
					DeepLinkComponent _component = (DeepLinkComponent) generatedComponent();
					((DeepLinkActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 3:
				if (!injected)
				{
					injected = true;
					DemographicsComponent _component = (DemographicsComponent) generatedComponent();
					((DemographicsActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 4:
				if (!injected)
				{
					injected = true;
					DonationComponent _component = (DonationComponent) generatedComponent();
					((DonationActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 5:
				if (!injected)
				{
					injected = true;
					SeltaRiaItemComponent _component = (SeltaRiaItemComponent) generatedComponent();
					((SeltaRiaItemActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 6:
				if (!injected)
				{
					injected = true;
					// A single cast to FlashSalesListActivity is kept in injectee so that both
					// fields are assigned on the same instance.
					SeltaRiaListComponent _component = (SeltaRiaListComponent) generatedComponent();
					FlashSalesListActivity injectee = (FlashSalesListActivity) this;
					// The application component is read once and reused, so the token manager and
					// the event tracking manager both come from the same ApplicationComponent.
					ApplicationComponent applicationComponent = ((AppComponent) _component).applicationComponent;
					injectee.tokenManager = (AuthDataRepository) applicationComponent.tokenManagerProvider.get();
					injectee.eventTrackingManager = (EventTrackingManager) applicationComponent.eventTrackingManagerProvider.get();
				}
				return;
			case 7:
				if (!injected)
				{
					injected = true;
					HelpCenterComponent _component = (HelpCenterComponent) generatedComponent();
					((HelpCenterActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 8:
				if (!injected)
				{
					injected = true;
					HowDoesItWorkComponent _component = (HowDoesItWorkComponent) generatedComponent();
					((HowDoesItWorkActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 9:
				// This activity needs an ImageLoader in addition to the token manager.
				// createSessionHelper is called on the activity component after both fields are set.
				if (!injected)
				{
					injected = true;
					ItemViewComponent _component = (ItemViewComponent) generatedComponent();
					ItemViewActivity injectee = (ItemViewActivity) this;
					AppComponent activityComponent = (AppComponent) _component;
					ApplicationComponent applicationComponent = activityComponent.applicationComponent;
					injectee.tokenManager = (AuthDataRepository) applicationComponent.tokenManagerProvider.get();
					// The image loader is taken from inMemoryStoreProvider and cast to
					// ImageLoader. If that provider yields an object of another type, this line
					// throws before createSessionHelper runs.
					injectee.imageLoader = (ImageLoader) applicationComponent.inMemoryStoreProvider.get();
					activityComponent.createSessionHelper();
					EventTrackingManager eventTrackingManager = (EventTrackingManager) applicationComponent.eventTrackingManagerProvider.get();
				}
				return;
			case 10:
				if (!injected)
				{
					injected = true;
					LocationPickerComponent _component = (LocationPickerComponent) generatedComponent();
					((LocationPickerActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 11:
				if (!injected)
				{
					injected = true;
					LoginComponent _component = (LoginComponent) generatedComponent();
					((LoginActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 12:
				if (!injected)
				{
					injected = true;
					EmailAccessComponent _component = (EmailAccessComponent) generatedComponent();
					((EmailAccessActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 13:
				if (!injected)
				{
					injected = true;
					EmailCodeAccessComponent _component = (EmailCodeAccessComponent) generatedComponent();
					((EmailCodeAccessActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 14:
				if (!injected)
				{
					injected = true;
					OnboardingComponent _component = (OnboardingComponent) generatedComponent();
					((OnboardingActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 15:
				if (!injected)
				{
					injected = true;
					OptInComponent _component = (OptInComponent) generatedComponent();
					((OptInActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 16:
				if (!injected)
				{
					injected = true;
					TermsAccessComponent _component = (TermsAccessComponent) generatedComponent();
					((TermsAccessActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 17:
				if (!injected)
				{
					injected = true;
					MainComponent _component = (MainComponent) generatedComponent();
					((MainActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 18:
				if (!injected)
				{
					injected = true;
					ManufacturerItemDetailsComponent _component = (ManufacturerItemDetailsComponent) generatedComponent();
					((ManufacturerItemDetailsActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 19:
				if (!injected)
				{
					injected = true;
					ManufacturerAboutComponent _component = (ManufacturerAboutComponent) generatedComponent();
					// injectee is typed as BaseActivity, yet the cast to ManufacturerAboutActivity
					// still checks the runtime type. Only fields visible through BaseActivity,
					// here tokenManager, are assigned through it.
					BaseActivity injectee = (ManufacturerAboutActivity) this;
					ApplicationComponent applicationComponent = ((AppComponent) _component).applicationComponent;
					injectee.tokenManager = (AuthDataRepository) applicationComponent.tokenManagerProvider.get();
					EventTrackingManager eventTrackingManager = (EventTrackingManager) applicationComponent.eventTrackingManagerProvider.get();
				}
				return;
			case 20:
				if (!injected)
				{
					injected = true;
					ManufacturerOrderComponent _component = (ManufacturerOrderComponent) generatedComponent();
					ManufacturerOrderActivity injectee = (ManufacturerOrderActivity) this;
					// This case needs the activity-level component itself, not just its
					// application component, because the model comes from getModel on
					// AppComponent.
					AppComponent activityComponent = (AppComponent) _component;
					injectee.tokenManager = (AuthDataRepository) activityComponent.applicationComponent.tokenManagerProvider.get();
					// The model is assigned after the token manager, both from the same
					// AppComponent instance cast once above.
					injectee.model = activityComponent.getModel();
				}
				return;
			case 21:
				if (!injected)
				{
					injected = true;
					OrderComponent _component = (OrderComponent) generatedComponent();
					OrderActivity injectee = (OrderActivity) this;
					// The AppComponent reference and the application component behind it feed
					// three fields in turn: token manager, then helpDeskConstant, then
					// dialogHelper.
					AppComponent activityComponent = (AppComponent) _component;
					ApplicationComponent applicationComponent = activityComponent.applicationComponent;
					injectee.tokenManager = (AuthDataRepository) applicationComponent.tokenManagerProvider.get();
					// helpDeskConstant takes the same getModel result type that case 20 assigns to
					// model.
					injectee.helpDeskConstant = activityComponent.getModel();
					// dialogHelper comes from uiHelperProvider and is cast to UiHelper. A provider
					// returning another type makes this the line that throws, after the first two
					// fields are already set.
					injectee.dialogHelper = (UiHelper) applicationComponent.uiHelperProvider.get();
				}
				return;
			case 22:
				if (!injected)
				{
					injected = true;
					PostPurchaseComponent _component = (PostPurchaseComponent) generatedComponent();
					((PostPurchaseActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 23:
				if (!injected)
				{
					injected = true;
					RatingComponent _component = (RatingComponent) generatedComponent();
					((RatingActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 24:
				if (!injected)
				{
					injected = true;
					StoreViewComponent _component = (StoreViewComponent) generatedComponent();
					((StoreViewActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			case 25:
				if (!injected)
				{
					injected = true;
					BrowseBucketComponent _component = (BrowseBucketComponent) generatedComponent();
					// Like case 9, this screen receives an imageLoader from inMemoryStoreProvider
					// alongside the token manager, but it calls nothing on the activity component
					// afterwards.
					BrowseBucketActivity injectee = (BrowseBucketActivity) this;
					ApplicationComponent applicationComponent = ((AppComponent) _component).applicationComponent;
					injectee.tokenManager = (AuthDataRepository) applicationComponent.tokenManagerProvider.get();
					injectee.imageLoader = (ImageLoader) applicationComponent.inMemoryStoreProvider.get();
				}
				return;
			case 26:
				if (!injected)
				{
					injected = true;
					ContactUsComponent _component = (ContactUsComponent) generatedComponent();
					((ContactUsActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			// Index 27 is also the constructor's first ContextInjectionListener case, which passes
			// 0.
			case 27:
				if (!injected)
				{
					injected = true;
					AutoRefundComponent _component = (AutoRefundComponent) generatedComponent();
					((AutoRefundActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			// Index 28 pairs with the constructor's ContextInjectionListener case carrying 1.
			case 28:
				if (!injected)
				{
					injected = true;
					Co2eSavedComponent _component = (Co2eSavedComponent) generatedComponent();
					((Co2eSavedActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
			// Covers index 29, whose constructor branch adds a ContextInjectionListener with 2,
			// and any other unlisted value. It casts to TelvaRexComponent and MoneySavedActivity,
			// so an instance of any other class reaching here throws ClassCastException.
			default:
				if (!injected)
				{
					injected = true;
					TelvaRexComponent _component = (TelvaRexComponent) generatedComponent();
					((MoneySavedActivity) this).tokenManager = (AuthDataRepository) ((AppComponent) _component).applicationComponent.tokenManagerProvider.get();
				}
				return;
		}
	}
}
