/*
 * Implements InputContentInfoApi by forwarding every call to a platform InputContentInfo, either
 * cast from a given object or built from a content URI, a description and a link URI.
 */
package app.zentatra;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements InputContentInfoApi {
    public final InputContentInfo info;

    public InputContentInfoImpl(Object info) {
        // An argument that is not an InputContentInfo throws ClassCastException here. A null
        // passes the cast, and the later calls then throw.
        this.info = (InputContentInfo) info;
    }

    @Override
    public final Object getInfo() {
        return this.info;
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    public InputContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        // Builds a new platform object from the three parts instead of wrapping an existing one.
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
