/*
 * Holds a composition-local key whose default value is Defaults.DEFAULT, created through
 * SerializationExceptions.localOf.
 */
package compose.image;

import defaults.Defaults;

import runtime.LocalKey;

import serialization.SerializationExceptions;

public abstract class ImageDefaults {
    public static final LocalKey DefaultState = SerializationExceptions.localOf(Defaults.DEFAULT);
}
