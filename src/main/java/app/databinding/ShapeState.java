package app.databinding;

/**
 * The shape a {@link ViewStateHolder} of variant 7 builds: its four corner treatments, corner
 * sizes and edge treatments, taken over as the holder has them.
 */
public final class ShapeState {
    public final Object corner1;
    public final Object corner2;
    public final Object corner3;
    public final Object corner4;
    public final Object cornerSize1;
    public final Object cornerSize2;
    public final Object cornerSize3;
    public final Object cornerSize4;
    public final Object edge1;
    public final Object edge2;
    public final Object edge3;
    public final Object edge4;

    public ShapeState(ViewStateHolder builder) {
        this.corner1 = builder.corner1;
        this.corner2 = builder.corner2;
        this.corner3 = builder.corner3;
        this.corner4 = builder.corner4;
        this.cornerSize1 = builder.cornerSize1;
        this.cornerSize2 = builder.cornerSize2;
        this.cornerSize3 = builder.cornerSize3;
        this.cornerSize4 = builder.cornerSize4;
        this.edge1 = builder.edge1;
        this.edge2 = builder.edge2;
        this.edge3 = builder.edge3;
        this.edge4 = builder.edge4;
    }
}
