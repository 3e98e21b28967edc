/*
 * Keyframe list that becomes one of several animator classes, chosen by an integer type. The
 * list-only constructor sets type 1 and normalises the keyframes first. Wherever the start and end
 * PositionedValues have different numbers of positions, both are resampled at the sorted,
 * deduplicated union of their positions, and the keyframe is replaced in the given list.
 */
package app.animation2;

import animator.DefaultKeyframeAnimation;
import animator.KeyframeAnimation;
import animator.KindedKeyframeAnimation;
import animator.ListKeyframeAnimation;
import animator.PlainKeyframeAnimation;
import animator.SimpleKeyframeAnimation;

import common.KeyframeListBase;

import app.animation.keyframe.Keyframe;

import model.PositionedValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class KeyframeValueFactory extends KeyframeListBase {
    /**
     * Read only by createAnimator. Values 0 to 5 select fixed animator classes, with 1, 3 and 4
     * giving KindedKeyframeAnimation with arguments 0, 1 and 2, and any other value gives
     * DefaultKeyframeAnimation.
     */
    public final int type;

    public KeyframeValueFactory(int type, List keyframes) {
        super(5, keyframes);
        this.type = type;
    }

    /**
     * Needs an ArrayList because it replaces entries with set, so the caller's list is changed in
     * place.
     */
    public KeyframeValueFactory(final ArrayList keyframes) {
        super(5, keyframes);
        type = 1;
        // Iterating over keyframes to split indexed values if needed
        for (int keyframeIndex = 0; keyframeIndex < keyframes.size(); keyframeIndex++) {
            final Keyframe keyframe = (Keyframe) keyframes.get(keyframeIndex);
            final PositionedValues startValue = (PositionedValues) keyframe.startValue;
            final PositionedValues endValue = (PositionedValues) keyframe.endValue;
            // Keyframes with a null value, or with equal position counts, are left as they are.
            if (startValue != null && endValue != null
                    && startValue.positions.length != endValue.positions.length) {
                // Collect the indexes of both values
                int arraySize = startValue.positions.length + endValue.positions.length;
                // Example: start positions {0, 0.5, 1} and end positions {0, 1} fill indexes with
                // {0, 0.5, 1, 0, 1}, which sorts to {0, 0, 0.5, 1, 1}.
                float[] indexes = new float[arraySize];
                System.arraycopy(startValue.positions, 0, indexes, 0, startValue.positions.length);
                System.arraycopy(endValue.positions, 0, indexes, startValue.positions.length, endValue.positions.length);
                Arrays.sort(indexes);

                // Remove duplicates removing only consecutive duplicate values. Expects sorted array.
                float lastSeenIndex = Float.NaN;
                int uniqueIndexes = 0;
                for (int readIndexesIndex = 0; readIndexesIndex < arraySize; readIndexesIndex++) {
                    float index = indexes[readIndexesIndex];
                    if (index != lastSeenIndex) {
                        // Compacting in place works because uniqueIndexes never passes
                        // readIndexesIndex. For the example it leaves {0, 0.5, 1} at the front
                        // with uniqueIndexes 3.
                        indexes[uniqueIndexes++] = index;
                        lastSeenIndex = indexes[readIndexesIndex];
                    }
                }
                indexes = Arrays.copyOfRange(indexes, 0, uniqueIndexes);
                PositionedValues splitStartValue = startValue.resample(indexes);

                PositionedValues splitEndValue = endValue.resample(indexes);
                // Only the two resampled values go into the new Keyframe.
                keyframes.set(keyframeIndex, new Keyframe(splitStartValue, splitEndValue));
            }
        }
    }

    @Override
    public KeyframeAnimation createAnimator() {
        switch (type) {
            case 0:
                return new SimpleKeyframeAnimation((List) keyframes);
            case 1:
                return new KindedKeyframeAnimation(0, (List) keyframes);
            case 2:
                return new ListKeyframeAnimation((List) keyframes);
            case 3:
                return new KindedKeyframeAnimation(1, (List) keyframes);
            case 4:
                return new KindedKeyframeAnimation(2, (List) keyframes);
            case 5:
                return new PlainKeyframeAnimation((List) keyframes);
            default:
                return new DefaultKeyframeAnimation((List) keyframes);
        }
    }
}
