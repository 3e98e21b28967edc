package app.ui.compose3;

// Variant carrying a packed velocity value.
public final class VelocityHolder extends hh.h_2 {
    public final long velocity;

    public VelocityHolder(long velocity) {
        // Stored unchanged. Nothing here unpacks the long.
        this.velocity = velocity;
    }
}
