/*
 * Defines three view bindings for the location picker: the screen's CoordinatorLayout root, its
 * search bar and its bottom sheet. LocationPickerBinding.bind looks up the screen's own views by
 * id and builds the two nested bindings from the searchLayout and pickerSheet subtrees, so one
 * bind call wires the whole tree. os, markerIcon and markerShadow are then read from those nested
 * objects while the outer binding is constructed. The nested bindings have private constructors
 * and no inflate, so bind is their only entry.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay
import com.google.android.material.slider.Slider

/**
 * View binding of location_picker_view.xml (the release build merged it into OptInBinding's
 * variant 1, whose slot names the picker's code uses: crashed is the marker overlay, user the
 * bottom sheet, os the sheet's view, events its shadow, generatorType the top bar).
 */
class LocationPickerBinding private constructor(
    private val rootView: CoordinatorLayout,
    @JvmField val mapContainer: FrameLayout,
    @JvmField val crashed: LocationPickerOverlay,
    @JvmField val generatorType: RelativeLayout,
    @JvmField val backButton: ImageButton,
    @JvmField val searchLayout: LocationSearchBinding,
    @JvmField val events: ImageView,
    @JvmField val user: LocationPickerContentBinding,
) : ViewBinding {
    /** The bottom sheet's view. */
    @JvmField val os: View = user.root

    /** The marker and its shadow are the overlay's. */
    @JvmField val markerIcon: ImageView = crashed.markerIcon
    /**
     * Property initializers run after the constructor parameters are assigned, so crashed is
     * already set when both marker views are read from it.
     */
    @JvmField val markerShadow: ImageView = crashed.markerShadow

    /**
     * Narrows the root to the CoordinatorLayout passed in.
     */
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        /**
         * Inflates against parent without letting the inflater attach, so the root gets parent's
         * layout params, then adds it only when asked. A null parent skips the add even when
         * attachToParent is true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LocationPickerBinding {
            val root = inflater.inflate(R.layout.location_picker_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Uses plain findViewById, so a missing view throws no per-id missing-view message here.
         * findViewById also matches view itself if it carries the id. The searchLayout and
         * pickerSheet views must be LinearLayouts for the nested binds' casts.
         */
        @JvmStatic
        fun bind(view: View): LocationPickerBinding = LocationPickerBinding(
            view as CoordinatorLayout,
            view.findViewById(R.id.mapContainer),
            view.findViewById(R.id.pickerOverlay),
            view.findViewById(R.id.topBar),
            view.findViewById(R.id.backButton),
            LocationSearchBinding.bind(view.findViewById(R.id.searchLayout)),
            view.findViewById(R.id.sheetShadow),
            LocationPickerContentBinding.bind(view.findViewById(R.id.pickerSheet)),
        )
    }
}

/** View binding of location_search.xml: the picker's search field and its suggestions. */
class LocationSearchBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val iconView: ImageView,
    @JvmField val searchInput: EditText,
    @JvmField val actionButton: Button,
    @JvmField val hintText: TextView,
    @JvmField val suggestionsList: ListView,
) : ViewBinding {
    /**
     * Narrows the root to the LinearLayout passed in.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * view is cast to LinearLayout, and each field is looked up below it, so the ids must
         * exist inside the search subtree, not elsewhere on the screen.
         */
        @JvmStatic
        fun bind(view: View): LocationSearchBinding = LocationSearchBinding(
            view as LinearLayout,
            view.findViewById(R.id.searchIcon),
            view.findViewById(R.id.searchInput),
            view.findViewById(R.id.searchAction),
            view.findViewById(R.id.searchHint),
            view.findViewById(R.id.suggestionsList),
        )
    }
}

/** View binding of location_picker_content.xml: the sheet with the place, radius and buttons. */
class LocationPickerContentBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val locationName: TextView,
    @JvmField val distanceLabel: TextView,
    @JvmField val distanceSlider: Slider,
    @JvmField val confirmButton: Button,
    @JvmField val cancelButton: Button,
) : ViewBinding {
    /**
     * Narrows the root to the LinearLayout passed in.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Builds the sheet's binding from the pickerSheet view, casting it to LinearLayout. The
         * slider and buttons are found only inside that subtree.
         */
        @JvmStatic
        fun bind(view: View): LocationPickerContentBinding = LocationPickerContentBinding(
            view as LinearLayout,
            view.findViewById(R.id.locationName),
            view.findViewById(R.id.distanceLabel),
            view.findViewById(R.id.distanceSlider),
            view.findViewById(R.id.confirmButton),
            view.findViewById(R.id.cancelButton),
        )
    }
}
