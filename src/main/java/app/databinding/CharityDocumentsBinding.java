/*
 * Wraps the charity document screen's root with its back button and the image view that shows a
 * document page. inflate passes no parent, so the caller must attach the returned root. bind looks
 * up both children before checking either of them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding of layout charity_documents: the charity document screen's back button and the
 * rendered document page.
 */
public final class CharityDocumentsBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageButton ivBack;
   public final ImageView documentImage;

   private CharityDocumentsBinding(LinearLayout rootView, ImageButton ivBack, ImageView documentImage) {
      this.rootView = rootView;
      this.ivBack = ivBack;
      this.documentImage = documentImage;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static CharityDocumentsBinding inflate(LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.charity_documents, null, false));
   }

   public static CharityDocumentsBinding bind(View rootView) {
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      ImageView documentImage = ViewBindings.findChildViewById(rootView, R.id.documentImage);
      // Both lookups run before one combined check, so the message names only the layout and does
      // not say which of the two views is missing.
      if (ivBack == null || documentImage == null) {
         throw new NullPointerException("Missing required view in charity_documents");
      }
      return new CharityDocumentsBinding((LinearLayout) rootView, ivBack, documentImage);
   }
}
