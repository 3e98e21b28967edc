/*
 * Base for discover rows that holds a title, a new-badge flag and a manufacturer flag. It decides
 * through testItem which listing items a row accepts. Subclasses can change the layout and the
 * isFull and retainsOnlyValidItems answers, which here default to false. Equality depends only on
 * the concrete class.
 */
package com.app.tgtg.activities.tabdiscover.model.buckets;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.item.LatLngInfo;
import com.app.tgtg.model.remote.item.PickupLocation;
import com.app.tgtg.model.remote.item.response.Item;
import app.userreferral.model.ListingItem;
import app.userreferral.model.PlaceholderItem;

public abstract class DiscoverBucket2 {
    private static final String TAG = "DiscoverRow";
    /**
     * isTGTGStore compares each pickup location with this fixed point using LatLngInfo.equals.
     */
    private final LatLngInfo tgtg = new LatLngInfo(55.682671d, 12.5314743d);
    protected boolean useTitleNewBadge;
    protected String title;
    protected boolean isManufacturer = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // No field is compared, so any two instances of the same concrete class are equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return true;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isManufacturer() {
        return this.isManufacturer;
    }

    public boolean isTGTGStore(PickupLocation pickupLocation) {
        LatLngInfo latLngInfo = pickupLocation.getLatLngInfo();
        return this.tgtg.equals(latLngInfo);
    }

    public void setIsManufacturer(boolean isManufacturer) {
        this.isManufacturer = isManufacturer;
    }

    public void setUseTitleNewBadge(boolean useTitleNewBadge) {
        this.useTitleNewBadge = useTitleNewBadge;
    }

    public boolean shouldUseTitleNewBadge() {
        return useTitleNewBadge;
    }

    public boolean testItem(ListingItem listingItem) {
        if (listingItem instanceof PlaceholderItem) {
            return false;
        }
        // Any ListingItem that is not a placeholder must be an Item, or this cast throws
        // ClassCastException.
        Item item = (Item) listingItem;
        // isFull is tested first and short-circuits, so a full row never reads the pickup
        // location. With the defaults, an item that is not a favourite and has 3 available at
        // another location returns true, and the same item with 0 available returns false.
        return !isFull() && !isTGTGStore(item.getPickupLocation()) && !item.getFavorite() && item.getItemsAvailable() > 0;
    }

    public int getLayoutFile() {
        return R.layout.discover_bucket_view;
    }

    public boolean isFull() {
        return false;
    }

    public boolean retainsOnlyValidItems() {
        return false;
    }
}
