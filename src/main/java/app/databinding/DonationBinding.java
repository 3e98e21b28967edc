/*
 * Finds the donation screen's views by id under a FrameLayout root and bundles them, grouping the
 * content container and its description in the nested Content holder. inflate builds the layout
 * with no parent and hands the view to bind. bind looks up all seven children and throws if any is
 * absent, so a binding that is returned has no null fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding of layout donation: the donation screen's header (back button, title), its content
 * with the donate button, and the loading and success layouts shown after paying.
 */
public final class DonationBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final FrameLayout ibBackContainer;
   public final TextView titleEnd;
   public final Content content;
   public final Button btnPositive;
   public final LinearLayout loadingLayout;
   public final LinearLayout successLayout;

   /** The scrolling content: the donated item's description. */
   public static final class Content {
      public final LinearLayout container;
      public final TextView description;

      /**
       * Package-private, so only code in this package, such as bind, can build a Content.
       */
      Content(LinearLayout container, TextView description) {
         this.container = container;
         this.description = description;
      }
   }

   /**
    * Private, so instances come only from bind or inflate.
    */
   private DonationBinding(FrameLayout rootView, FrameLayout ibBackContainer, TextView titleEnd, Content content,
         Button btnPositive, LinearLayout loadingLayout, LinearLayout successLayout) {
      this.rootView = rootView;
      this.ibBackContainer = ibBackContainer;
      this.titleEnd = titleEnd;
      this.content = content;
      this.btnPositive = btnPositive;
      this.loadingLayout = loadingLayout;
      this.successLayout = successLayout;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static DonationBinding inflate(LayoutInflater inflater) {
      // With a null parent, the layout attributes on the layout's root are not applied. The caller
      // must attach the returned root itself.
      return bind(inflater.inflate(R.layout.donation, null, false));
   }

   public static DonationBinding bind(View rootView) {
      // findChildViewById searches the views under rootView and returns null when no view has the
      // id.
      FrameLayout ibBackContainer = ViewBindings.findChildViewById(rootView, R.id.ibBackContainer);
      TextView titleEnd = ViewBindings.findChildViewById(rootView, R.id.titleEnd);
      LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      Button btnPositive = ViewBindings.findChildViewById(rootView, R.id.btnPositive);
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, R.id.loadingLayout);
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, R.id.successLayout);
      // A single check covers all seven lookups, so the message does not say which view is
      // missing.
      if (ibBackContainer == null || titleEnd == null || container == null || description == null
            || btnPositive == null || loadingLayout == null || successLayout == null) {
         throw new NullPointerException("Missing required view in donation");
      }
      // The root is cast only after the checks pass. A layout whose root is not a FrameLayout
      // throws ClassCastException here.
      return new DonationBinding((FrameLayout) rootView, ibBackContainer, titleEnd,
            new Content(container, description), btnPositive, loadingLayout, successLayout);
   }
}
