/*
 * Thin static wrappers over single Android platform calls for notification channels, job
 * constraints, canvas clipping, StrictMode, text layout and autofill, each forwarding its
 * arguments unchanged.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.StrictMode;
import android.text.StaticLayout;
import android.view.View;

public abstract class PlatformApi {

   public static NotificationChannel getDefaultChannel(NotificationManager manager) {
      // Uses the same channel id as createDefaultChannel, so once that channel is registered with
      // the manager, this lookup finds it.
      return manager.getNotificationChannel("com_appboy_default_notification_channel");
   }

   public static NotificationChannel createDefaultChannel(String channelName) {
      // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT. The channel is only built here,
      // not registered.
      return new NotificationChannel("com_appboy_default_notification_channel", channelName, 3);
   }

   public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean requiresStorageNotLow) {
      builder.setRequiresStorageNotLow(requiresStorageNotLow);
   }

   public static void clipOutRect(Canvas canvas, RectF rect) {
      canvas.clipOutRect(rect);
   }

   public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) { builder.detectUnbufferedIo(); }

   public static void setJustificationMode(StaticLayout.Builder builder, int justificationMode) { builder.setJustificationMode(justificationMode); }

   public static void setImportantForAutofill(View view) {
      // 1 is View.IMPORTANT_FOR_AUTOFILL_YES, marking this view as important for autofill.
      view.setImportantForAutofill(1);
   }
}
