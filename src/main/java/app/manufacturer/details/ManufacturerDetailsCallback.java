/*
 * Groups the details activity, an item and an expandable text view into one ExpandableCallback.
 * All three fields are final and set only in the constructor, and the class declares no methods of
 * its own.
 */
package app.manufacturer.details;

import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.customview.ExpandableTextView;
import com.app.tgtg.model.remote.item.response.Item;

import app.common.ExpandableCallback;

public final class ManufacturerDetailsCallback implements ExpandableCallback {

  public final ManufacturerItemDetailsActivity activity;

  public final Item item;

  public final ExpandableTextView view;

  public ManufacturerDetailsCallback(ManufacturerItemDetailsActivity manufacturerItemDetailsActivity, Item item,
      ExpandableTextView expandableTextView) {
    this.activity = manufacturerItemDetailsActivity;
    this.item = item;
    this.view = expandableTextView;
  }

}
