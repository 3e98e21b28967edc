package app.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

/**
 * View binding of the browse list (layout browse_list: a pull-to-refresh around the list of
 * items, and the error view in its place); the item page keeps its price block in one too, of
 * which only the root is read.
 */
public final class ListViewHolder implements ViewBinding {
    public final View root;
    public final RecyclerView rvListItems;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final GenericErrorView errorView;

    public ListViewHolder(View root, RecyclerView rvListItems, SwipeRefreshLayout swipeRefreshLayout, GenericErrorView errorView) {
        this.root = root;
        this.rvListItems = rvListItems;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.errorView = errorView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ListViewHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.browse_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the browse list; a missing view fails here and names its id. */
    @NonNull
    public static ListViewHolder bind(@NonNull View rootView) {
        int id = R.id.rvListItems;
        RecyclerView rvListItems = ViewBindings.findChildViewById(rootView, id);
        if (rvListItems != null) {
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout != null) {
                id = R.id.errorView;
                GenericErrorView errorView = ViewBindings.findChildViewById(rootView, id);
                if (errorView != null) {
                    return new ListViewHolder(rootView, rvListItems, swipeRefreshLayout, errorView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Binds a block of which only the root is read (the item page's price). */
    @NonNull
    public static ListViewHolder bindRoot(@NonNull View rootView) {
        return new ListViewHolder(rootView, null, null, null);
    }
}
