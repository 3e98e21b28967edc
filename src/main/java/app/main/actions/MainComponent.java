/*
 * An empty interface with no members; it only serves as a type.
 */
package app.main.actions;

public interface MainComponent {
}
