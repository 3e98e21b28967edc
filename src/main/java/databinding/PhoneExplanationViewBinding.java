/*
 * Wraps the inflated phone_explanation_view tree so callers reach its five child views as typed
 * fields. Both inflate overloads inflate the layout and hand the root to bind. bind looks up each
 * child by id, fails fast if any is absent, and casts the root to LinearLayout. The binding only
 * holds references to views that inflation already made and keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding of layout phone_explanation_view: the post-purchase explanation before the phone prompt: animation, title, description, continue and skip.
 */
public final class PhoneExplanationViewBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView animationView;
   public final TextView tvTitle;
   public final TextView description;
   public final Button btnContinue;
   public final Button btnSkip;

   private PhoneExplanationViewBinding(LinearLayout rootView, ImageView animationView, TextView tvTitle, TextView description, Button btnContinue, Button btnSkip) {
      this.rootView = rootView;
      this.animationView = animationView;
      this.tvTitle = tvTitle;
      this.description = description;
      this.btnContinue = btnContinue;
      this.btnSkip = btnSkip;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static PhoneExplanationViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The layout is always inflated detached and only added by hand afterwards, so parent still
    * supplies layout parameters when it is not attached to. Passing attachToParent true with a
    * null parent fails at addView.
    */
   public static PhoneExplanationViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.phone_explanation_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static PhoneExplanationViewBinding bind(View rootView) {
      // Each lookup searches the views beneath rootView, not rootView itself, so an id set on the
      // root would not be found here.
      ImageView animationView = ViewBindings.findChildViewById(rootView, R.id.animationView);
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      Button btnContinue = ViewBindings.findChildViewById(rootView, R.id.btnContinue);
      Button btnSkip = ViewBindings.findChildViewById(rootView, R.id.btnSkip);
      if (animationView == null || tvTitle == null || description == null || btnContinue == null || btnSkip == null) {
         throw new NullPointerException("Missing required view in phone_explanation_view");
      }
      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new PhoneExplanationViewBinding((LinearLayout) rootView, animationView, tvTitle, description, btnContinue, btnSkip);
   }
}
