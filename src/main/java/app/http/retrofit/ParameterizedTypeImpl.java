package app.http.retrofit;

import com.google.android.gms.internal.measurement.w4_2;

import j$.util.Objects;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // An owner type must be given exactly when the raw type is an enclosed class.
        if (rawType instanceof Class<?>) {
            Class<?> rawTypeAsClass = (Class<?>) rawType;
            // For example, Map.Entry needs the owner Map, while List must have a null owner.
            boolean isTopLevelClass = rawTypeAsClass.getEnclosingClass() == null;
            // A mismatch in either direction throws IllegalArgumentException. Raw types that are
            // not classes skip this check.
            if ((ownerType == null) != isTopLevelClass) {
                throw new IllegalArgumentException();
            }
        }

        // Every argument must be non-null and is passed to w4_2.l0 before anything is stored.
        for (Type typeArgument : typeArguments) {
            Objects.requireNonNull(typeArgument, "typeArgument == null");
            w4_2.l0(typeArgument);
        }

        this.ownerType = ownerType;
        this.rawType = rawType;
        // Cloned so that later writes to the caller's varargs array do not change this type.
        this.typeArguments = typeArguments.clone();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ParameterizedType
                && w4_2.v0(this, (ParameterizedType) o);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a copy, so callers cannot alter the stored arguments.
        return typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return ownerType;
    }

    @Override
    public final Type getRawType() {
        return rawType;
    }

    @Override
    public final int hashCode() {
        // A null owner adds 0 to the hash.
        return Arrays.hashCode(typeArguments) ^ rawType.hashCode() ^ (ownerType != null ? ownerType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // With no arguments only the raw type is printed, without angle brackets.
        if (typeArguments.length == 0) {
            return w4_2.u1(rawType);
        }
        // Reserves 30 chars per name. For example, two arguments reserve 90.
        StringBuilder stringBuilder = new StringBuilder(30 * (typeArguments.length + 1));
        stringBuilder.append(w4_2.u1(rawType)).append("<").append(w4_2.u1(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; i++) {
            stringBuilder.append(", ").append(w4_2.u1(typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
