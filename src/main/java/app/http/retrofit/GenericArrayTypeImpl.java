/*
 * Represents an array whose element is a generic Type, such as an array of a parameterized list.
 * equals accepts any GenericArrayType and hands the comparison to TypeUtils.equals. hashCode uses
 * only the component type.
 */
package app.http.retrofit;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        this.componentType = componentType;
    }

    @Override
    public final boolean equals(Object o) {
        // Any GenericArrayType is compared through TypeUtils.equals, not only instances of this class.
        return (o instanceof GenericArrayType)
                && TypeUtils.equals(this, (GenericArrayType) o);
    }

    @Override public final Type getGenericComponentType() {
        return componentType;
    }

    @Override
    public final int hashCode() {
        return componentType.hashCode();
    }

    @Override
    public final String toString() {
        // If the component renders as List<String>, this gives List<String>[].
        return TypeUtils.typeToString(componentType) + "[]";
    }
}
