/*
 * Base for discover-row card views that fills each subclass's fields from the view's generated
 * component, choosing the subclass by the variant passed to the constructor. The constructor
 * stores the variant and at once calls injectMembers, which casts this to the matching view (0
 * BucketListView, 1 DynamicPricingView, 2 RetryCardView, else ReferralCardView) and reads
 * providers from the application or activity component. The injected flag limits injection to once
 * per instance, and generatedComponent creates the ViewComponentManager lazily on first call.
 */
package app.discover.cards;

import android.content.Context;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.di.FragmentComponent;
import notification.NotificationPresenter;
import tracking.EventTrackingManager;
import app.ui.ImageLoader;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class VariantInjectedBase extends DiscoverRowView {
    public boolean injected;
    public final int variant;
    public ViewComponentManager componentManager;

    public VariantInjectedBase(Context context, int variant) {
        super(context);
        // variant must be set before injectMembers runs, since the switch reads it; a variant that
        // does not match the actual subclass makes the cast there throw ClassCastException.
        this.variant = variant;
        injectMembers();
    }

    @Override
    public final void injectMembers() {
        // Every branch casts the generated component to a marker interface and then to
        // FragmentComponent, so the component must implement both for injection to succeed.
        switch (this.variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    ComponentHostD componentHostD = (ComponentHostD) generatedComponent();
                    BucketListView bucketListView = (BucketListView) this;
                    ApplicationComponent applicationComponent = ((FragmentComponent) componentHostD).applicationComponent;
                    bucketListView.eventTrackingManager = (EventTrackingManager) applicationComponent.eventTrackingManagerProvider.get();
                    // The imageLoader field is filled from inMemoryStoreProvider, so that provider
                    // must yield an ImageLoader or the cast throws.
                    bucketListView.imageLoader = (ImageLoader) applicationComponent.inMemoryStoreProvider.get();
                }
                return;
            // Variant 1 also reads the feature variants and the help desk questions from the activity
            // component.
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    ComponentHostT componentHostT = (ComponentHostT) generatedComponent();
                    DynamicPricingView componentHostS = (DynamicPricingView) this;
                    FragmentComponent fragmentComponent = (FragmentComponent) componentHostT;
                    componentHostS.eventTrackingManager = (EventTrackingManager) fragmentComponent.applicationComponent.eventTrackingManagerProvider.get();
                    AppComponent appComponent = fragmentComponent.activityComponent;
                    componentHostS.experimentManager = appComponent.createSessionHelper();
                    componentHostS.helpDeskConstant = appComponent.getModel();
                }
                return;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    ViewComponentMarker viewComponentMarker = (ViewComponentMarker) generatedComponent();
                    RetryCardView retryCardView = (RetryCardView) this;
                    ApplicationComponent applicationComponent2 = ((FragmentComponent) viewComponentMarker).applicationComponent;
                    retryCardView.eventTrackingManager = (EventTrackingManager) applicationComponent2.eventTrackingManagerProvider.get();
                    retryCardView.localNotificationManager = (NotificationPresenter) applicationComponent2.notificationPresenterProvider.get();
                }
                return;
            // Any variant other than 0, 1 or 2, negatives included, lands here and only sets the
            // tracking manager on a ReferralCardView.
            default:
                if (!this.injected) {
                    this.injected = true;
                    ServiceComponentMarker serviceComponentMarker = (ServiceComponentMarker) generatedComponent();
                    ((ReferralCardView) this).eventTrackingManager = (EventTrackingManager) ((FragmentComponent) serviceComponentMarker).applicationComponent.eventTrackingManagerProvider.get();
                }
                return;
        }
    }

    /** The view component, built on first use from the hosting activity's component. */
    public final Object generatedComponent() {
        // Because the constructor calls injectMembers, this is first reached inside the superclass
        // constructor, before any subclass field initializers have run.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}
