/*
 * Interface over one piece of rich input content: its content and link URIs, its description, a
 * permission request and the raw platform object.
 */
package app.zentatra;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoApi {
    Object getInfo();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    ClipDescription getDescription();
}
