/*
 * Contract for a yes-or-no decision per image Size, plus an overall enabled flag.
 */
package app.imageloader;

import coil.size.Size;

public interface Policy {
    boolean allows(Size imageInput);

    boolean isEnabled();
}
