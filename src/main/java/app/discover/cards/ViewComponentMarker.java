/*
 * Empty marker interface; VariantInjectedBase casts the generated component to it when injecting a
 * RetryCardView.
 */
package app.discover.cards;

public interface ViewComponentMarker {
}
