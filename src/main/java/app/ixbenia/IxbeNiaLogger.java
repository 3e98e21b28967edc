/*
 * Debug logging under the tag "IxbeNia", silent until the shared atomic enabled flag is set.
 */
package app.ixbenia;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IxbeNiaLogger {
   public static final AtomicBoolean enabled = new AtomicBoolean(false);

   public static void log(String message) {
      if (enabled.get()) {
         Log.d("IxbeNia", message);
      }

   }
}
