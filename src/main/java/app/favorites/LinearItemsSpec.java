/*
 * Paging scroll listener for a linear list, made either for the favorites fragment (kind 0) or a
 * manufacturer pager (kind 1). Each constructor passes the int, layout manager and binding to
 * PagingScrollListener and records its host.
 */
package app.favorites;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.BaseActivityHost;
import app.manufacturer.details.ManufacturerPager;
import app.paging.ui.PagingScrollListener;

public final class LinearItemsSpec extends PagingScrollListener {
    public final int kind;
    public final BaseActivityHost host;

    public LinearItemsSpec(FavoritesFragment favoritesFragment, int i, RecyclerView.LayoutManager layoutManager, HostBinding hostBinding) {
        // The layout manager must be a LinearLayoutManager, or the cast throws ClassCastException
        // before the listener exists.
        super(i, (LinearLayoutManager) layoutManager, hostBinding);
        this.kind = 0;
        this.host = favoritesFragment;
    }

    public LinearItemsSpec(ManufacturerPager manufacturerPager, int i, RecyclerView.LayoutManager layoutManager, HostBinding hostBinding) {
        super(i, (LinearLayoutManager) layoutManager, hostBinding);
        this.kind = 1;
        this.host = manufacturerPager;
    }
}
