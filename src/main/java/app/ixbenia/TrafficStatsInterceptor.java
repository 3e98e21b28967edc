/*
 * OkHttp interceptor that tags network traffic for TrafficStats. A positive tag is applied to the
 * constructing thread, and again to whichever thread runs each intercepted call; the request then
 * proceeds unchanged. A zero or negative tag leaves thread tagging alone.
 */
package app.ixbenia;

import android.net.TrafficStats;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class TrafficStatsInterceptor implements Interceptor {
   public final int threadStatsTag;

   public TrafficStatsInterceptor(int threadStatsTag) {
      this.threadStatsTag = threadStatsTag;
      if (threadStatsTag > 0) {
         TrafficStats.setThreadStatsTag(threadStatsTag);
      }

   }

   public Response intercept(Chain chain) throws IOException {
      if (this.threadStatsTag > 0) {
         TrafficStats.setThreadStatsTag(this.threadStatsTag);
      }

      return ((RealInterceptorChain)chain).proceed(((RealInterceptorChain)chain).request());
   }
}
