/*
 * Callback receiving a single string result.
 */
package app.common;

public interface StringCallback {
    void onResult(String str);
}
