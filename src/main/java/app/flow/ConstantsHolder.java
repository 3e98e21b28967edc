/*
 * Holds one process-wide SharedFlow, created at class initialization by passing
 * FetchAllBucketsCont.DEFAULT to ApiClientFactory.wrapDefaultFactory.
 */
package app.flow;

import app.actions.FetchAllBucketsCont;
import app.local.SharedFlow;
import app.util2.ApiClientFactory;

public abstract class ConstantsHolder {
   public static final SharedFlow SHARED_FLOW = ApiClientFactory.wrapDefaultFactory(FetchAllBucketsCont.DEFAULT);
}
