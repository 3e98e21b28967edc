/*
 * Holds the single NpsRatingView of a rating layout as a final field, with no observable local
 * fields tracked.
 */
package app.databinding;

import android.view.View;

import com.app.tgtg.customview.nps_rating_view.NpsRatingView;

public abstract class NpsRatingBaseBinding extends androidx.databinding.ViewDataBinding {

    public final NpsRatingView npsRatingView;

    public NpsRatingBaseBinding(Object component, View rootView, NpsRatingView npsRatingView) {
        super(component, rootView, 0);
        this.npsRatingView = npsRatingView;
    }

    public static final int layoutId = 0;
}
