/*
 * Fragment-scoped injection component. Each build of AppComponent's fragment builder makes one,
 * which keeps only the application component and the activity component that built it. It has no
 * view model providers of its own and passes view model factory requests to its activity
 * component. Views inside a fragment get components from viewWithFragmentComponentBuilder, and
 * those link to the same two parents rather than to this fragment component.
 */
package app.di;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * One object serves every listed fragment-level interface, and none of them adds state beyond the
 * two parent references.
 */
public final class ComponentHolder implements tab.TabFragmentInjector,
        tab.TabExtraFragmentInjector, tile.TileFragmentInjector, timeline.TimelineFragmentInjector,
        tip.TipFragmentInjector, toolbar.ToolbarFragmentInjector, detail.DetailFragmentInjector,
        tour.TourFragmentInjector, form.FormFragmentInjector, guide.GuideFragmentInjector,
        update.UpdateFragmentInjector, wallet.WalletFragmentInjector, widget.WidgetFragmentInjector,
        badge.BadgeFragmentInjector, badge.BadgeExtraFragmentInjector, block.BlockFragmentInjector,
        inbox.InboxFragmentInjector, caption.CaptionFragmentInjector, chip.ChipFragmentInjector,
        dashboard.DashboardFragmentInjector, drawer.DrawerFragmentInjector, footer.FooterFragmentInjector,
        header.HeaderFragmentInjector, highlight.HighlightFragmentInjector, label.LabelFragmentInjector,
        layout.LayoutFragmentInjector, menu.MenuFragmentInjector, support.SupportFragmentInjector,
        list.ListFragmentInjector, list.ListExtraFragmentInjector, modal.ModalFragmentInjector,
        lifecycle.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        app.hilt.ContactUsSpinnerType, app.browse.animation.BrowseMapComponent,
        app.map.items.BrowseListComponent, app.discover.SearchBottomComponent,
        app.listeners.email.EmailPromptComponent,
        app.postpurchase.emailexplanation.EmailExplanationComponent,
        app.postpurchase.notification.SolleTiaComponent, app.postpurchase.phone.DrareFenComponent,
        app.postpurchase.phoneexplanation.PhoneExplanationComponent,
        app.postpurchase.success.donation.DonationSuccessComponent,
        app.postpurchase.success.purchase.PurchaseSuccessComponent,
        app.store.login.StoreLoginComponent, app.address.ManufactureAddressComponent,
        app.favorites.BaseComponentHost, app.base.fragment.InjectedFragment_GeneratedInjector,
        app.helpcenter.ui.ContactUsTopicAction, app.ui.base2.TrackingConsentDialogFragmentInjector,
        app.common.WaitForThirdPartyDialogInjector, app.manufacturer.details.HiltComponent,
        app.checkout.EmptyFavoriteView, app.checkout.PaymentFragmentInjector,
        app.filters.sheet.FiltersBottomSheetInjector, app.login.terms.TermsBottomSheetInjector,
        app.storeview.adapter.StorePreviewBottomSheetInjector,
        app.common.FetchAllBucketsContInjector, app.location.LocationPickerComponent,
        app.onboarding.OnboardingComponent, dagger.hilt.android.components.FragmentComponent,
        component.ComponentMarker {

    // The application component, shared unchanged with the view components created below.
    public final ApplicationComponent applicationComponent;

    // The activity component this fragment component was built under; the methods below reuse its
    // factory and its references.
    public final AppComponent activityComponent;

    /**
     * Only applicationComponent and activityComponent are kept past construction.
     */
    public ComponentHolder(ApplicationComponent module,
                           ComponentManagerImpl retainedImpl,
                           AppComponent applicationComponent) {

        // module is the application component. The third parameter, despite its name, is the
        // AppComponent and becomes activityComponent.
        this.applicationComponent = module;

        this.activityComponent = applicationComponent;
    }

    /**
     * Fragments create view models with their activity's factory and keys.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Because of this delegation, fragment view models resolve against the same name list as
        // activity view models. The activity builds a new factory on each call, so this method
        // does too.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Views inflated in a fragment get a view component under their activity component.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // The view argument is dropped and the builder returns itself for chaining. Each build
        // makes a new FragmentComponent that knows the application and activity components but not
        // this fragment component.
        return new ViewWithFragmentComponentBuilder() {
            @Override
            public ViewWithFragmentComponentBuilder view(View view) {
                return this;
            }

            @Override
            public ViewWithFragmentComponent build() {
                return new FragmentComponent(applicationComponent, activityComponent);
            }
        };
    }
}
