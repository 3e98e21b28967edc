/*
 * Represents a wildcard from arrays of bounds, keeping at most one lower bound and exactly one
 * upper bound. The constructor accepts two shapes: one upper bound with no lower bound (? extends
 * U), or Object as the upper bound with one lower bound (? super L). equals, hashCode and toString
 * then work from the two stored fields. equals accepts any WildcardType and hands the comparison
 * to TypeUtils.equals.
 */
package app.http.retrofit;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // An upper-bound array that is empty or has several entries is rejected, and so is a
        // lower-bound array with more than one entry.
        if (lowerBounds.length > 1) throw new IllegalArgumentException();
        if (upperBounds.length != 1) throw new IllegalArgumentException();

        if (lowerBounds.length == 1) {
            if (lowerBounds[0] == null) throw new NullPointerException();
            TypeUtils.checkNotPrimitive(lowerBounds[0]);
            // With a lower bound, the upper bound must be exactly Object, as in ? super Integer. A
            // wildcard with both a real upper bound and a lower bound is refused.
            if (upperBounds[0] != Object.class) throw new IllegalArgumentException();
            this.lowerBound = lowerBounds[0];
            this.upperBound = Object.class;
        } else {
            if (upperBounds[0] == null) throw new NullPointerException();
            TypeUtils.checkNotPrimitive(upperBounds[0]);
            // A null lowerBound is how "no lower bound" is kept; getLowerBounds, hashCode and
            // toString all test for it.
            this.lowerBound = null;
            this.upperBound = upperBounds[0];
        }
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof WildcardType && TypeUtils.equals(this, (WildcardType) o);
    }

    @Override public final Type[] getLowerBounds() {
        // With no lower bound this returns TypeUtils.EMPTY_TYPE_ARRAY, never null.
        return lowerBound != null ? new Type[] { lowerBound } : TypeUtils.EMPTY_TYPE_ARRAY;
    }

    @Override public final Type[] getUpperBounds() {
        return new Type[] { upperBound };
    }

    @Override
    public final int hashCode() {
        // This equals Arrays.hashCode(getLowerBounds()) ^ Arrays.hashCode(getUpperBounds()).
        return (lowerBound != null ? 31 + lowerBound.hashCode() : 1)
                ^ (31 + upperBound.hashCode());
    }

    @Override
    public final String toString() {
        if (lowerBound != null) {
            return "? super " + TypeUtils.typeToString(lowerBound);
        }
        // An upper bound of Object prints as a bare "?", so "? extends Object" and "?" print the
        // same.
        if (upperBound == Object.class) {
            return "?";
        }
        return "? extends " + TypeUtils.typeToString(upperBound);
    }
}
