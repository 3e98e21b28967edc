/*
 * Helpers for image requests. One decides from a request's scale state and results whether the
 * request may be reused. The other picks a drawable from an explicit value, a resource id or a
 * fallback.
 */
package app.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.imagerequest.EmptyListener;
import app.imagerequest.ImageRequest;
import app.imageresult.ErrorResult;
import app.imageresult.ImageResult;
import app.imageresult.SuccessResult;
import app.image.callbacks.DrawableLoadListener;
import app.runtime.IntArrayUtils;
import app.util2.ApiClientFactory;

import coil.target.GenericViewTarget;

import kotlin.NoWhenBranchMatchedException;

public abstract class RequestUtils {

    public static final EmptyListener emptyListener = new EmptyListener();

    public static final boolean isRequestReusable(ImageRequest imageRequest) {
        boolean reusable;
        // Index 0 is never reusable, index 1 always is, and index 2 depends on the results. Any
        // other value throws NoWhenBranchMatchedException.
        int index = IntArrayUtils.indexOf(imageRequest.scaleState);
        if (index == 0) {
            reusable = false;
        } else if (index == 1) {
            reusable = true;
        } else {
            if (index != 2) {
                throw new NoWhenBranchMatchedException();
            }
            ImageResult immediateResult = imageRequest.stateHolder.result;
            ImageResult finalResult = imageRequest.finalResult;
            // When there is no immediate result, a final ErrorResult makes the request reusable
            // whatever its target is.
            if (immediateResult == null && (finalResult instanceof ErrorResult)) {
                reusable = true;
            } else {
                DrawableLoadListener target = imageRequest.target;
                // Only reusable when the target's view is an ImageView that is the same view the result refers to
                reusable = (target instanceof GenericViewTarget) && (finalResult instanceof SuccessResult)
                        && (((GenericViewTarget) target).getView() instanceof ImageView)
                        && ((GenericViewTarget) target).getView() == ((SuccessResult) finalResult).view;
            }
        }
        return reusable;
    }

    public static final Drawable resolveDrawable(ImageRequest imageRequest, Drawable drawable, Integer num, Drawable drawable2) {
        // An explicit drawable wins. Otherwise a null id gives the fallback, id 0 gives null, and
        // any other id is loaded from the request's context. For example, (null, 0, fb) returns
        // null, while (null, null, fb) returns fb.
        return drawable == null ? num != null ? num.intValue() == 0 ? null : ApiClientFactory.getDrawableOrThrow(imageRequest.context, num) : drawable2 : drawable;
    }
}
