/*
 * Forwards drawable load events to an ImagePresenter; only the start event does anything, turning
 * the optional placeholder drawable into a PlaceholderPainter state.
 */
package compose.image;

import android.graphics.drawable.Drawable;

import app.image.callbacks.DrawableLoadListener;

public  final class ImageLoadCallback implements DrawableLoadListener {
    public  final ImagePresenter presenter;

    public ImageLoadCallback(ImagePresenter painter) {
        this.presenter = painter;
    }

    @Override
    public void onLoadFailed( Drawable drawable) {
    }

    @Override
    public void onLoadStarted( Drawable drawable) {
     ImagePresenter imagePresenter =presenter;
  // A null drawable still produces a loading state with a null painter, so every start event
  // updates the presenter.
  PlaceholderPainter loadingState =new PlaceholderPainter( drawable != null ? imagePresenter.toPainter(drawable) : null );
        imagePresenter.updateState(loadingState);
    }

    @Override
    public void onLoadCleared( Drawable drawable) {
    }
}
