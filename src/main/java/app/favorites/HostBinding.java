/*
 * Pairs a fragment host with an integer position, used as the ItemBinding for LinearItemsSpec;
 * both fields are fixed at construction.
 */
package app.favorites;

import app.fragment.BaseActivityHost;
import app.paging.ui.ItemBinding;

public final class HostBinding implements ItemBinding {
    public final int position;
    public final BaseActivityHost host;

    public HostBinding(BaseActivityHost baseActivityHost, int i) {
        this.position = i;
        this.host = baseActivityHost;
    }
}
