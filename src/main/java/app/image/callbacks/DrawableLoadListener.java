/*
 * Receives the three lifecycle events of a drawable load, and each event is handed a Drawable.
 */
package app.image.callbacks;

import android.graphics.drawable.Drawable;

public interface DrawableLoadListener {
   void onLoadStarted(Drawable drawable);

   void onLoadFailed(Drawable drawable);

   void onLoadCleared(Drawable drawable);
}
