/*
 * Empty marker interface; VariantInjectedBase casts the generated component to it for the default
 * injection branch.
 */
package app.discover.cards;

public interface ServiceComponentMarker {
}
