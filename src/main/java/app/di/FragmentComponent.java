/*
 * View-scoped injection component created by AppComponent's view builder and by ComponentHolder's
 * view-with-fragment builder. It keeps only the application and activity components and has no
 * methods of its own.
 */
package app.di;

public final class FragmentComponent implements widget.WidgetViewInjector, widget.WidgetExtraViewInjector,
        block.BlockViewInjector, pager.PagerViewInjector, row.RowViewInjector, row.RowExtraViewInjector,
        row.RowDetailViewInjector, row.RowSummaryViewInjector, row.RowFooterViewInjector,
        list.ListViewInjector,
        app.discover.cards.ComponentHostD, app.discover.cards.ComponentHostT,
        app.common.SearchAndFilterView_GeneratedInjector, app.discover.cards.ViewComponentMarker,
        app.discover.cards.ServiceComponentMarker, dagger.hilt.android.components.ViewComponent,
        dagger.hilt.android.components.ViewWithFragmentComponent,
        component.ComponentMarker {

    public final ApplicationComponent applicationComponent;

    public final AppComponent activityComponent;

    public FragmentComponent(ApplicationComponent module,
                             AppComponent applicationComponent) {

        // The second parameter is the activity component despite its name, and it is stored as
        // activityComponent.
        this.applicationComponent = module;

        this.activityComponent = applicationComponent;
    }
}
