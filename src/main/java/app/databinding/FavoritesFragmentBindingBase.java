/*
 * Abstract holder for the favorites screen binding: it stores the included empty-state binding and
 * seven view references as final fields set once in the constructor. The subclass supplies these
 * from its mapped slots and observes the included binding for changes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.activities.main.fragments.favorites.UserReferralCardView;
import com.app.tgtg.customview.GenericErrorView;

public abstract class FavoritesFragmentBindingBase extends ViewDataBinding {
    /**
     * Binding of the included empty-state layout; the subclass observes it as local field 0 and
     * forwards invalidation and rebinds to it.
     */
    public final EmptyCardBinding emptyFavoritesBinding;
    public final GenericErrorView errorView;
    public final RecyclerView favoritesList;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView textView;
    public final UserReferralCardView userReferralCardView;

    public FavoritesFragmentBindingBase(Object obj, View view, UserReferralCardView userReferralCardView2, EmptyCardBinding emptyCardBinding, GenericErrorView genericErrorView, LinearLayout linearLayout2, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout2, FrameLayout frameLayout2, TextView textView2) {
        // 1 declares one observable local field, which the subclass uses for the included binding,
        // so its onFieldChange handles field 0.
        super(obj, view, 1);
        this.userReferralCardView = userReferralCardView2;
        // The constructor parameters come in a different order from the fields, so each one is
        // matched by its type here.
        this.emptyFavoritesBinding = emptyCardBinding;
        this.errorView = genericErrorView;
        this.linearLayout = linearLayout2;
        this.favoritesList = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout2;
        this.frameLayout = frameLayout2;
        this.textView = textView2;
    }
}
