package compose.image;

import android.content.Context;

import androidx.compose.ui.platform.n0_2;

import packing.LongPacking;

import request.ImageRequest;
import request.ImageRequestBuilder;

import androidx.compose.runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKeys;
import runtime.ComposerLocals;

public abstract class SizeDefaults {
    public static final int ZeroInt = 0;
    public static final long ZeroConstraints = LongPacking.pack(0, 0);

    /**
     * An ImageRequest is returned unchanged. Any other data, null included, is wrapped in a new
     * request built with the Context consumed from the composer. That path casts composer to
     * ComposerImpl.
     */
    public static final ImageRequest resolvePainter( Object data,  Composer composer) {
        ComposerKeys keys = ComposerLocals.DEFAULT_KEYS;
        ImageRequest result;
        if (data instanceof ImageRequest) {
            result = (ImageRequest)data;
        } else {
            Context context = (Context)((ComposerImpl) composer).consume(n0_2.b);
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder(context);
            requestBuilder.data = data;
            result = requestBuilder.build();
        }
        return result;
    }
}
