/*
 * Base data-binding class for the order screen. It holds the screen's views, the nested
 * bottom-sheet binding and the toolbar binding. The constructor only stores what a subclass such
 * as OrderViewBinding2 has already located, and it registers no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.IconBinding;

public abstract class AbstractOrderViewBinding extends ViewDataBinding {
    public static final int DEFAULT_ROOT;
    public final TextView copiedTooltip;
    public final ImageView dimView;
    /**
     * OrderViewBinding2 builds this from the sheet's child views, and it is null when the layout
     * has no bottom-sheet view.
     */
    public final OrderViewBinding orderBottomSheet;
    public final CoordinatorLayout rootLayout;
    public final LinearLayout rlLayout;
    public final RecyclerView rvOrder;
    /**
     * Produced by IconBinding.bind from the toolbar view, or null when that view is absent.
     */
    public final IconBinding toolbar;
    public final LinearLayout tooltip;

    static {
        DEFAULT_ROOT = 0;
    }

    public AbstractOrderViewBinding(Object bindingComponent, View root, TextView copiedTooltip,
            ImageView dimView,
            OrderViewBinding orderBottomSheet, CoordinatorLayout rootLayout, LinearLayout rlLayout, RecyclerView rvOrder,
            IconBinding toolbar, LinearLayout tooltip) {
        super(bindingComponent, root, 0);
        this.copiedTooltip = copiedTooltip;
        this.dimView = dimView;
        this.orderBottomSheet = orderBottomSheet;
        this.rootLayout = rootLayout;
        this.rlLayout = rlLayout;
        this.rvOrder = rvOrder;
        this.toolbar = toolbar;
        this.tooltip = tooltip;
    }
}
