/*
 * Binds the two children of the NPS rating view by id and wraps them with the root. inflate
 * creates the layout and hands it to bind, while bind alone takes a root that was already
 * inflated. inflate always inflates detached and adds the root itself only when asked, so bind
 * searches the same tree either way.
 */
package app.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.tgtg.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the NPS rating view (layout nps_rating_view: the pager of rating pages and
 * the tab dots under it).
 */
public final class IncludedLayouts implements ViewBinding {
    public final View root;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    public IncludedLayouts(View root, ViewPager2 pager, TabLayout tabLayout) {
        this.root = root;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static IncludedLayouts inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout's own root rather than the parent, which is the
        // view bind must search. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.nps_rating_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the rating view; a missing view fails here and names its id. */
    @NonNull
    public static IncludedLayouts bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a failure names the first missing view. For
        // example, a found pager but an absent tabLayout makes the exception name tabLayout.
        int id = R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                return new IncludedLayouts(rootView, pager, tabLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
