package app.ixbenia;

import android.net.TrafficStats;

import app.http.Chain;
import app.http.Interceptor;
import app.http.RealChain;
import app.http.Response;

public final class TrafficStatsInterceptor implements Interceptor {
   public final int threadStatsTag;

   public TrafficStatsInterceptor(int threadStatsTag) {
      this.threadStatsTag = threadStatsTag;
      // Only positive tags are applied; 0 or less leaves the thread's tag as it is.
      if (threadStatsTag > 0) {
         TrafficStats.setThreadStatsTag(threadStatsTag);
      }

   }

   public Response intercept(Chain chain) {
      // The tag belongs to a thread, so it is set again on whichever thread runs this call.
      if (this.threadStatsTag > 0) {
         TrafficStats.setThreadStatsTag(this.threadStatsTag);
      }

      return ((RealChain)chain).proceed(((RealChain)chain).request);
   }
}
