/*
 * Immutable holder for a left and a right ImageView, set once by the constructor.
 */
package app.databinding;

import android.widget.ImageView;

public final class ImagePair {
   public final ImageView leftImage;
   public final ImageView rightImage;

   public ImagePair(ImageView leftImage, ImageView rightImage) {
      this.leftImage = leftImage;
      this.rightImage = rightImage;
   }
}
