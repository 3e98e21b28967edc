/*
 * Builds a ParameterizedType value such as Map<K, V> from an owner, a raw type and type arguments.
 * The constructor checks its input before it stores anything, then keeps its own copy of the
 * argument array. getActualTypeArguments hands out a further copy, so neither the caller's array
 * nor a returned array can change the stored arguments. equals accepts any ParameterizedType and
 * hands the comparison to TypeUtils.equals.
 */
package app.http.retrofit;

import java.util.Objects;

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
            boolean isTopLevelClass = rawTypeAsClass.getEnclosingClass() == null;
            // For a nested class with a null owner the two sides are true and false, so it throws.
            // A top-level class given an owner throws the same way. A raw type that is not a Class
            // skips this check.
            if ((ownerType == null) != isTopLevelClass) {
                throw new IllegalArgumentException();
            }
        }

        // Every argument must be non-null and is passed to TypeUtils.checkNotPrimitive before anything is stored.
        for (Type typeArgument : typeArguments) {
            Objects.requireNonNull(typeArgument, "typeArgument == null");
            TypeUtils.checkNotPrimitive(typeArgument);
        }

        this.ownerType = ownerType;
        this.rawType = rawType;
        this.typeArguments = typeArguments.clone();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ParameterizedType
                && TypeUtils.equals(this, (ParameterizedType) o);
    }

    @Override
    public final Type[] getActualTypeArguments() {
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
        // A null owner contributes 0 to the hash.
        return Arrays.hashCode(typeArguments) ^ rawType.hashCode() ^ (ownerType != null ? ownerType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // With no type arguments, only the raw type is printed and no angle brackets are added.
        if (typeArguments.length == 0) {
            return TypeUtils.typeToString(rawType);
        }
        // The capacity is only a size hint of 30 characters per type, so two arguments start at
        // 90. The result has the form Raw<A, B>: the first argument is appended without a
        // separator and each later one after ", ".
        StringBuilder stringBuilder = new StringBuilder(30 * (typeArguments.length + 1));
        stringBuilder.append(TypeUtils.typeToString(rawType)).append("<").append(TypeUtils.typeToString(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; i++) {
            stringBuilder.append(", ").append(TypeUtils.typeToString(typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
