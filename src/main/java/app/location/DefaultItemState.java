package app.location;

import app.ui.j0_2;

import app.consent.state.c0_2;

public final class DefaultItemState extends j0_2 {

    /**
     * The second argument is ignored, and any value other than 1 maps to 0.
     */
    public DefaultItemState(int mas, int encrypt) {
        this(mas == 1 ? 1 : 0);
    }

    // Kind 1 uses the shared key, any other kind uses this package's key.
    public DefaultItemState(int mas) {
        super(mas == 1 ? c0_2.b : ElementKey.INSTANCE);
    }
}
