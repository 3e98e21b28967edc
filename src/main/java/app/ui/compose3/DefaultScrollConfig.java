/*
 * Provides one shared instance of a subclass that adds no fields or methods.
 */
package app.ui.compose3;

/**
 * Stateless singleton variant.
 */
public final class DefaultScrollConfig extends hh.h_2 {

    public static final DefaultScrollConfig INSTANCE = new DefaultScrollConfig();

}
