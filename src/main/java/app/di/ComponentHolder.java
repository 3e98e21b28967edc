package app.di;

/**
 * A single fragment-level component implements all the listed fragment injector interfaces, so
 * those fragments share one set of wiring.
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
        lifecycle.FragmentEntryPoint, component.ComponentMarker {

    public final ApplicationComponent module;

    /**
     * The activity component this fragment component was created under. Keeping it lets fragment
     * wiring reach the same activity-level instances as its host activity.
     */
    public final AppComponent applicationComponent;

    /**
     * Only module and applicationComponent are kept past construction.
     */
    public ComponentHolder(ApplicationComponent module,
                           ComponentManagerImpl retainedImpl,
                           AppComponent applicationComponent) {

        this.module = module;

        this.applicationComponent = applicationComponent;
    }
}
