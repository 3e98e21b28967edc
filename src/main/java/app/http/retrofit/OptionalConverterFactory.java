package app.http.retrofit;

import com.google.android.gms.internal.measurement.w4_2;

import app.net.convert.OptionalAdapter;

import j$.util.Optional;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Handles Optional body types by delegating to the converter for the wrapped type.
 */
public final class OptionalConverterFactory extends app.http.retrofit.ConverterFactory
{

    public static final app.http.retrofit.OptionalConverterFactory INSTANCE = new app.http.retrofit.OptionalConverterFactory();

    @Override
    public final app.http.retrofit.Converter responseBodyConverter(Type type, app.http.retrofit.ComposeShape client, Annotation[] annotations) {
        // Only Optional is handled. Every other type gets null from this factory.
        Type rawType = w4_2.J0(type);
        if (rawType == Optional.class) {
            // The body converter is looked up for w4_2.F0(0, type). A raw Optional class fails the
            // ParameterizedType cast.
            app.http.retrofit.Converter converter = client.responseBodyConverter(null, w4_2.F0(0, (ParameterizedType) type), annotations);
            return new OptionalAdapter(converter);
        }
        return null;
    }
}
