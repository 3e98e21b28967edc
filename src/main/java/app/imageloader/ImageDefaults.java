/*
 * Shared image-loading helpers: bitmap config defaults chosen by API level, quiet closing, MIME
 * lookup from a URL, a per-view request manager, the cache directory, and mapping a Dimension to
 * pixels. The members are independent static utilities, with no shared mutable state beyond the
 * view tags they set.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;

import coil.request.ViewTargetRequestManager;
import coil.size.Dimension;

import com.app.tgtg.R;

import java.io.Closeable;
import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import okhttp3.Headers;

public abstract class ImageDefaults {
    /**
     * From API 26, RGBA_F16 is allowed alongside ARGB_8888 and HARDWARE is the default config;
     * older versions use ARGB_8888 only.
     */
    public static final Bitmap.Config[] allowedConfigs = Build.VERSION.SDK_INT >= 26 ? new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16} : new Bitmap.Config[]{Bitmap.Config.ARGB_8888};
    public static final Bitmap.Config defaultConfig = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
    public static final Headers httpClient;

    static {
        // An empty header set, built once when the class loads.
        httpClient = new Headers.Builder().build();
    }

    public static final void closeQuietly(Closeable closeable) {
        try {
            // Runtime exceptions propagate; only checked exceptions from close are swallowed.
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception unused) {
        }
    }

    public static final String getMimeType(MimeTypeMap mimeTypeMap, String url) {
        if (url == null || StringsKt.isBlank(url)) {
            return null;
        }
        // Strip fragment and query, then take the extension of the last path segment
        String withoutFragment = StringsKt.substringBeforeLast(url, '#', url);
        // For example, img/photo.jpg?w=1#top becomes img/photo.jpg?w=1, then img/photo.jpg, then
        // photo.jpg, and jpg is looked up. Each step keeps the whole string when its delimiter is
        // absent.
        String path = StringsKt.substringBeforeLast(withoutFragment, '?', withoutFragment);
        String segment = StringsKt.substringAfterLast(path, '/', path);
        return mimeTypeMap.getMimeTypeFromExtension(StringsKt.substringAfterLast(segment, '.', ""));
    }

    public static final ViewTargetRequestManager getRequestManager(View toRequestDelegate) {
        Object tag;
        Object obj = null;
        Object currentTag = toRequestDelegate.getTag(R.id.coil_request_manager);
        // This is the fast path without locking. The tag is checked again under the view's
        // monitor, so two threads cannot both create a manager for the same view.
        ViewTargetRequestManager requestDelegate = currentTag instanceof ViewTargetRequestManager ? (ViewTargetRequestManager) currentTag : null;
        if (requestDelegate == null) {
            synchronized (toRequestDelegate) {
                tag = toRequestDelegate.getTag(R.id.coil_request_manager);
                if (tag instanceof ViewTargetRequestManager) {
                    obj = tag;
                }
                ViewTargetRequestManager requestDelegate2 = (ViewTargetRequestManager) obj;
                if (requestDelegate2 != null) {
                    requestDelegate = requestDelegate2;
                } else {
                    ViewTargetRequestManager requestDelegate3 = new ViewTargetRequestManager(toRequestDelegate);
                    // The manager is registered as an attach-state listener before it is stored in
                    // the tag, so the stored manager receives attach and detach events.
                    toRequestDelegate.addOnAttachStateChangeListener(requestDelegate3);
                    toRequestDelegate.setTag(R.id.coil_request_manager, requestDelegate3);
                    requestDelegate = requestDelegate3;
                }
            }
        }
        return requestDelegate;
    }

    public static final File getCacheDirectory(Context context) {
        File cacheDir = context.getCacheDir();
        // Throws rather than returning null. The result of mkdirs is ignored, so an existing
        // directory is fine.
        if (cacheDir == null) {
            throw new IllegalStateException("cacheDir == null");
        }
        cacheDir.mkdirs();
        return cacheDir;
    }

    /**
     * A Dimension.Pixels returns its pixels. Otherwise scale 1 gives Integer.MIN_VALUE and scale 2
     * gives Integer.MAX_VALUE. Scale 0 throws a NullPointerException, and anything else throws.
     */
    public static final int getDimension(Dimension flowCollector, int scale) {
        if (flowCollector instanceof Dimension.Pixels) {
            return ((Dimension.Pixels) flowCollector).px;
        }
        if (scale == 0) {
            throw null;
        }
        int ordinal = scale - 1;
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Integer.MAX_VALUE;
            }
            throw new NoWhenBranchMatchedException();
        }
        return Integer.MIN_VALUE;
    }
}
