/*
 * Computes, from any context, the component name of WorkManager's SystemJobService, and exposes a
 * log tag formatted by the WorkManager Logger.
 */
package app.platform;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Logger;

public final class SystemJobServiceConfig {
   public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
   public final ComponentName serviceComponent;

   public SystemJobServiceConfig(Context context) {
      // The component is named using the application context, so the result is the same whichever
      // context the caller passes.
      var applicationContext = context.getApplicationContext();
      this.serviceComponent = new ComponentName(applicationContext, SystemJobService.class);
   }
}
