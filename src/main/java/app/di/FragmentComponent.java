package app.di;

/**
 * View-level component. It keeps the module and the activity component, but holds no fragment
 * reference.
 */
public final class FragmentComponent implements widget.WidgetViewInjector, widget.WidgetExtraViewInjector,
        block.BlockViewInjector, pager.PagerViewInjector, row.RowViewInjector, row.RowExtraViewInjector,
        row.RowDetailViewInjector, row.RowSummaryViewInjector, row.RowFooterViewInjector,
        list.ListViewInjector, component.ComponentMarker {

    public final ApplicationComponent module;

    public final AppComponent applicationComponent;

    public FragmentComponent(ApplicationComponent module,
                             AppComponent applicationComponent) {

        this.module = module;

        this.applicationComponent = applicationComponent;
    }
}
