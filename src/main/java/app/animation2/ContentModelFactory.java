/*
 * Fixed set of transform properties for one owner, each held as a keyframe factory or an
 * animatable value, exposed as a ContentModel whose createContent returns null.
 */
package app.animation2;

import content.Content;

import layer.CompositionLayer;

import model.ContentModel;

import render.ItemValue;
import render.Renderer;

import app.util.Dispatcher;

public final class ContentModelFactory implements ContentModel {

    public final Dispatcher owner;
    /**
     * Typed as the AnimatableValue interface, so it can hold a SplitDimensionPathValue with
     * separate x and y keyframes.
     */
    public final AnimatableValue position;
    public final KeyframeValueFactory scale;
    public final PathKeyframeFactory rotation;
    public final KeyframeValueFactory opacity;
    public final PathKeyframeFactory skew;
    public final PathKeyframeFactory skewAngle;
    public final PathKeyframeFactory anchor;
    public final PathKeyframeFactory shadow;


    /**
     * All fields are final and set once here, and no argument is checked for null.
     */
    public ContentModelFactory(Dispatcher owner, AnimatableValue position, KeyframeValueFactory scale, PathKeyframeFactory rotation, KeyframeValueFactory opacity, PathKeyframeFactory skew, PathKeyframeFactory skewAngle, PathKeyframeFactory anchor, PathKeyframeFactory shadow) {
        this.owner = owner;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.anchor = anchor;
        this.shadow = shadow;
    }

    @Override
    public Content createContent(Renderer layer, ItemValue model, CompositionLayer compositionLayer) {
        // This model yields no content of its own
        return null;
    }
}
