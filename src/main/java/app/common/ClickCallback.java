/*
 * Callback with a single no-argument click notification.
 */
package app.common;

public interface ClickCallback {
    void onClick();
}
