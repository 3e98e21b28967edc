/*
 * Binds the recommendation sheet's LinearLayout root and its two buttons. Both inflate overloads
 * end in bind, which looks up the two buttons and throws if either is missing. The one-argument
 * overload inflates with no parent and does not attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding of layout mnu_reccommendation_bottomsheet: the sheet recommending manufacturer parcels after a purchase: its close button and the browse parcels button.
 */
public final class MnuReccommendationBottomsheetBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageButton btnCloseBS;
   public final Button btnBrowseMnu;

   private MnuReccommendationBottomsheetBinding(LinearLayout rootView, ImageButton btnCloseBS, Button btnBrowseMnu) {
      this.rootView = rootView;
      this.btnCloseBS = btnCloseBS;
      this.btnBrowseMnu = btnBrowseMnu;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static MnuReccommendationBottomsheetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates against parent but never lets the inflater attach, so the root takes parent's layout
    * params while this method decides whether to add it. parent must be non-null when
    * attachToParent is true.
    */
   public static MnuReccommendationBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.mnu_reccommendation_bottomsheet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static MnuReccommendationBottomsheetBinding bind(View rootView) {
      ImageButton btnCloseBS = ViewBindings.findChildViewById(rootView, R.id.btnCloseBS);
      Button btnBrowseMnu = ViewBindings.findChildViewById(rootView, R.id.btnBrowseMnu);
      // Both lookups run before this check. The message names the layout rather than the absent
      // view.
      if (btnCloseBS == null || btnBrowseMnu == null) {
         throw new NullPointerException("Missing required view in mnu_reccommendation_bottomsheet");
      }
      // Reached only with both buttons found. The root must be a LinearLayout for the cast.
      return new MnuReccommendationBottomsheetBinding((LinearLayout) rootView, btnCloseBS, btnBrowseMnu);
   }
}
