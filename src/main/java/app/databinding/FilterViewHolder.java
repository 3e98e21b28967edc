/*
 * Holds direct references to the views of a filter screen so callers skip repeated lookups. One
 * constructor takes a CoordinatorLayout root with FilterSelectorButtonView controls, a RangeSlider
 * and a FlowLayout. The other takes ImageView, EditText and ScrollView views and an
 * app.data.IconBinding. Fields are typed broadly (View, ViewGroup, Object) so both sets fit.
 * bind() looks up each id in a fixed order, stops at the first missing one, and casts the results
 * into the first constructor.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.app.tgtg.R;

import com.app.tgtg.activities.filter.FilterSelectorButtonView;
import com.app.tgtg.util.FlowLayout;
import com.google.android.material.slider.RangeSlider;

public final class FilterViewHolder {

    public final Button confirmButton;
    public final LinearLayout categoryFilterButton;
    public final ConstraintLayout contentLayout;
    public final TextView dateText;
    public final TextView distanceText;
    public final LinearLayout headerLayout;
    /**
     * Typed View because the first constructor passes a FilterSelectorButtonView here and the
     * second a TextView.
     */
    public final View ageText;
    public final LinearLayout footerLayout;
    /**
     * A FlowLayout in the first constructor and a ScrollView in the second, so ViewGroup is their
     * common type.
     */
    public final ViewGroup flowLayout;
    public final LinearLayout chipsLayout;
    /**
     * Object, not View: the first constructor passes a plain View, the second an IconBinding.
     */
    public final Object tag;
    public final View pickupText;
    public final ImageView logoImage;
    public final TextView maxPriceText;
    public final TextView minPriceText;
    public final View priceFilterButton;
    public final View priceRangeSlider;
    public final View ratingFilterButton;
    /**
     * A CoordinatorLayout in the first constructor but an ImageView in the second.
     */
    public final View rootLayout;
    /**
     * A FilterSelectorButtonView or an EditText, depending on the constructor used.
     */
    public final View searchView;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;
    public final View extraText;


    /**
     * Argument order matches the ids array in bind(): after the root, views[i] becomes argument
     * i+2, so views[0] is titleText.
     */
    public FilterViewHolder(CoordinatorLayout rootLayout, TextView titleText,
            LinearLayout headerLayout, FilterSelectorButtonView priceFilterButton, FilterSelectorButtonView ratingFilterButton,
            TextView subtitleText, TextView minPriceText, RangeSlider priceRangeSlider, TextView maxPriceText,
            LinearLayout chipsLayout, FilterSelectorButtonView searchView, FilterSelectorButtonView categoryFilterButton,
            TextView distanceText, ConstraintLayout contentLayout, FilterSelectorButtonView footerLayout,
            FilterSelectorButtonView pickupText, FilterSelectorButtonView ageText, FilterSelectorButtonView extraText,
            FlowLayout flowLayout, TextView dateText, ImageView logoImage, TextView timeText, Button confirmButton, View tag) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.priceFilterButton = priceFilterButton;
        this.ratingFilterButton = ratingFilterButton;
        this.subtitleText = subtitleText;
        this.minPriceText = minPriceText;
        this.priceRangeSlider = priceRangeSlider;
        this.maxPriceText = maxPriceText;
        this.chipsLayout = chipsLayout;
        this.searchView = searchView;
        this.categoryFilterButton = categoryFilterButton;
        this.distanceText = distanceText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.pickupText = pickupText;
        this.ageText = ageText;
        this.extraText = extraText;
        this.flowLayout = flowLayout;
        this.dateText = dateText;
        this.logoImage = logoImage;
        this.timeText = timeText;
        this.confirmButton = confirmButton;
        this.tag = tag;
    }

    /**
     * Each argument is stored under the field of the same name; nothing is looked up or checked
     * here.
     */
    public FilterViewHolder(Button confirmButton, ImageView logoImage, EditText searchView,
            LinearLayout headerLayout, TextView titleText, TextView subtitleText, ImageView rootLayout,
            ImageView priceFilterButton, ImageView ratingFilterButton, ImageView priceRangeSlider, LinearLayout chipsLayout,
            LinearLayout categoryFilterButton, ConstraintLayout contentLayout, ScrollView flowLayout,
            LinearLayout footerLayout, app.data.IconBinding tag, TextView minPriceText,
            TextView maxPriceText, TextView distanceText, TextView dateText, TextView timeText,
            TextView pickupText, TextView ageText, TextView extraText) {
        this.confirmButton = confirmButton;
        this.logoImage = logoImage;
        this.searchView = searchView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.priceFilterButton = priceFilterButton;
        this.ratingFilterButton = ratingFilterButton;
        this.priceRangeSlider = priceRangeSlider;
        this.chipsLayout = chipsLayout;
        this.categoryFilterButton = categoryFilterButton;
        this.contentLayout = contentLayout;
        this.flowLayout = flowLayout;
        this.footerLayout = footerLayout;
        this.tag = tag;
        this.minPriceText = minPriceText;
        this.maxPriceText = maxPriceText;
        this.distanceText = distanceText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.pickupText = pickupText;
        this.ageText = ageText;
        this.extraText = extraText;
    }

    /**
     * Binds the filter sheet (layout filters_bottom_sheet_fragment) in the first variant; a
     * missing view fails here and names its id.
     */
    public static FilterViewHolder bind(View rootView) {
        // The order of this array fixes each view's index in views, and so the cast and
        // constructor argument it feeds. Inserting an id shifts every later index.
        int[] ids = {R.id.titleText, R.id.headerLayout, R.id.priceFilterButton, R.id.ratingFilterButton,
                R.id.subtitleText, R.id.minPriceText, R.id.priceRangeSlider, R.id.maxPriceText, R.id.chipsLayout,
                R.id.searchView, R.id.categoryFilterButton, R.id.distanceText, R.id.contentLayout, R.id.footerLayout,
                R.id.pickupText, R.id.ageText, R.id.extraText, R.id.flowLayout, R.id.dateText, R.id.logoImage,
                R.id.timeText, R.id.confirmButton, R.id.tag};
        View[] views = new View[ids.length];
        // The loop stops at the first id not found, so a layout missing several views reports only
        // the earliest in this order.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // rootView itself must be a CoordinatorLayout, and each found view must match its cast or
        // a ClassCastException is thrown. For example, views[6] (priceRangeSlider) must be a
        // RangeSlider, while views[22] (tag) is passed uncast.
        return new FilterViewHolder((CoordinatorLayout) rootView, (TextView) views[0], (LinearLayout) views[1],
                (FilterSelectorButtonView) views[2], (FilterSelectorButtonView) views[3], (TextView) views[4],
                (TextView) views[5], (RangeSlider) views[6], (TextView) views[7], (LinearLayout) views[8],
                (FilterSelectorButtonView) views[9], (FilterSelectorButtonView) views[10], (TextView) views[11],
                (ConstraintLayout) views[12], (FilterSelectorButtonView) views[13], (FilterSelectorButtonView) views[14],
                (FilterSelectorButtonView) views[15], (FilterSelectorButtonView) views[16], (FlowLayout) views[17],
                (TextView) views[18], (ImageView) views[19], (TextView) views[20], (Button) views[21], views[22]);
    }
}
