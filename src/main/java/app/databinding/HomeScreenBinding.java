/*
 * Holds the views of the manufacturer item page and exposes some of them a second time through
 * getters named after the page's layout ids. Most fields come straight from constructor arguments,
 * but retryButton and tooltipView are looked up in the root view by id. The Button argument named
 * retryButton is kept privately as reserveButton. inflate builds the page from
 * activity_manufacturer_item_details and returns it as an ItemDetailsBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.TGTGLoadingView;

public abstract class HomeScreenBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout contentFrame;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final ImageView logoImage;
    public final Button retryButton;
    public final ImageView actionImage;
    public final LinearLayout emptyStateLayout;
    public final LinearLayout progressLayout;
    public final TextView emptyStateTitle;
    public final LinearLayout bucketLayout;
    public final ImageButton backButton;
    public final LinearLayout filterLayout;
    public final ImageButton menuButton;
    public final TextView subtitleText;
    public final NestedScrollView scrollView;
    public final TGTGLoadingView loadingView;
    public final HeaderBinding headerInclude;
    public final FooterBinding footerInclude;
    public final MotionLayout motionLayout;
    public final TextView statusText;
    public final LinearLayout bottomBar;
    public final ImageView helpIcon;
    public final ImageView infoIcon;
    /** The surprise level tooltip, opened by the menu and info buttons. */
    public final View tooltipView;
    /** The modular details block, read for its surprise level row. */
    public final HeaderBinding surpriseLevelV2;
    /** The page's Reserve button (btnPositiveMnu). */
    private final Button reserveButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public HomeScreenBinding(Object obj, View root, FrameLayout contentFrame,
            LinearLayout headerLayout, LinearLayout footerLayout, ImageView logoImage,
            Button retryButton, ImageView actionImage, LinearLayout emptyStateLayout,
            LinearLayout progressLayout, TextView emptyStateTitle, LinearLayout bucketLayout,
            ImageButton backButton, LinearLayout filterLayout, ImageButton menuButton,
            TextView subtitleText, NestedScrollView scrollView, TGTGLoadingView loadingView,
            HeaderBinding headerInclude, FooterBinding footerInclude, MotionLayout motionLayout,
            TextView statusText, LinearLayout bottomBar, ImageView helpIcon,
            ImageView infoIcon) {
        // Registers zero observed local fields with the base class.
        super(obj, root, 0);
        this.contentFrame = contentFrame;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        // The view passed as retryButton is the page's Reserve (btnPositiveMnu); the retry button
        // is its own view.
        this.retryButton = root.findViewById(com.app.tgtg.R.id.retryButton);
        this.reserveButton = retryButton;
        this.actionImage = actionImage;
        this.emptyStateLayout = emptyStateLayout;
        this.progressLayout = progressLayout;
        this.emptyStateTitle = emptyStateTitle;
        this.bucketLayout = bucketLayout;
        this.backButton = backButton;
        this.filterLayout = filterLayout;
        this.menuButton = menuButton;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.loadingView = loadingView;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.motionLayout = motionLayout;
        this.statusText = statusText;
        this.bottomBar = bottomBar;
        this.helpIcon = helpIcon;
        this.infoIcon = infoIcon;
        // Also found by id rather than passed in, so it is null when the tree has no tooltipView.
        this.tooltipView = root.findViewById(com.app.tgtg.R.id.tooltipView);
        // surpriseLevelV2 is the same object as headerInclude, not a separate binding, so changes
        // made through either name show in both.
        this.surpriseLevelV2 = headerInclude;
    }

    /** The manufacturer item page (layout activity_manufacturer_item_details). */
    public static HomeScreenBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, and does not go through
        // ViewDataBinding.inflateInternal. The binding is created directly by the
        // ItemDetailsBinding constructor from the new root view.
        return new ItemDetailsBinding(
                inflater.inflate(com.app.tgtg.R.layout.activity_manufacturer_item_details, null, false));
    }

    // The manufacturer item page's binding code reads the views under their layout ids.
    public LinearLayout getTagLayout() { return bottomBar; }
    /**
     * Each getter here returns a field this class already holds under another name, for example
     * getCoverImageMnu gives actionImage and getBottomNavShadowMnu gives logoImage. No view is
     * looked up again.
     */
    public MotionLayout getMotionLayoutMnu() { return motionLayout; }
    public ImageView getCoverImageMnu() { return actionImage; }
    /**
     * The only way outside code reaches reserveButton, which holds the constructor's retryButton
     * argument rather than the retryButton field.
     */
    public Button getReserveButtonMnu() { return reserveButton; }
    public LinearLayout getBottomNavMnu() { return footerLayout; }
    public ImageView getBottomNavShadowMnu() { return logoImage; }
    public LinearLayout getBottomNavLayoutMnu() { return headerLayout; }
    public LinearLayout getDietContainerMnu() { return progressLayout; }
    public TGTGLoadingView getLoadingLayout() { return loadingView; }
    public LinearLayout getIbBackContainerMnu() { return bucketLayout; }
    public LinearLayout getIbShareContainerMnu() { return filterLayout; }
    public TextView getItemNameTopTvMnu() { return subtitleText; }
}
