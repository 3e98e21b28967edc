/*
 * Sets the MIME types an editor accepts by assigning the given array straight to
 * EditorInfo.contentMimeTypes.
 */
package app.zentatra;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoCompat {
    public static void setContentMimeTypes(EditorInfo info, String[] strs) {
        info.contentMimeTypes = strs;
    }
}
