/*
 * Callbacks for captcha load, success, cancel and dismiss, plus coded errors.
 */
package app.ixbenia;

public interface CaptchaListener {
   void onCaptchaDismissed();

   void onCaptchaCancelled();

   void onCaptchaLoaded();

   void onCaptchaSuccess();

   void onError(int code, String message);
}
