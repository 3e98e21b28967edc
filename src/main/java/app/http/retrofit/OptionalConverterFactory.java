package app.http.retrofit;

import app.net.convert.OptionalAdapter;

import java.util.Optional;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Handles Optional body types by delegating to the converter for the wrapped type.
 */
public final class OptionalConverterFactory extends retrofit2.Converter.Factory
{

    public static final app.http.retrofit.OptionalConverterFactory INSTANCE = new app.http.retrofit.OptionalConverterFactory();

    @Override
    public final retrofit2.Converter responseBodyConverter(Type type, Annotation[] annotations, retrofit2.Retrofit client) {
        // Only Optional is handled. Every other type gets null from this factory.
        Type rawType = getRawType(type);
        if (rawType == Optional.class) {
            // The body converter is looked up for getParameterUpperBound(0, type). A raw Optional class fails the
            // ParameterizedType cast.
            retrofit2.Converter converter = client.responseBodyConverter(getParameterUpperBound(0, (ParameterizedType) type), annotations);
            return new OptionalAdapter(converter);
        }
        return null;
    }
}
