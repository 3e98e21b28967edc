/*
 * Plain holder that pairs an ImageView with a TextView; both fields are set once in the
 * constructor and cannot change.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextHolder {
 // ImageView;
 public final ImageView imageView;
 // TextView;
 public final TextView textView;

 public ImageTextHolder(ImageView imageView, TextView textView) {
  this.imageView = imageView;
  this.textView = textView;
 }
}
