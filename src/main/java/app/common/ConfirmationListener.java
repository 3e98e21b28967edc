/*
 * Listener receiving either a cancel or a confirm outcome.
 */
package app.common;

public interface ConfirmationListener {
    void onCancel();

    void onConfirm();
}
