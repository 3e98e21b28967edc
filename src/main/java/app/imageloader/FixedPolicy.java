/*
 * A Policy whose answer is fixed at construction: allows returns the same flag for every size,
 * matching isEnabled.
 */
package app.imageloader;

import coil.size.Size;

public final class FixedPolicy implements Policy {
    public final boolean enabled;

    public FixedPolicy(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean allows(Size imageInput) {
        return this.enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
