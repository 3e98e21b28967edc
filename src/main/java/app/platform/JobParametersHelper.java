/*
 * Static pass-throughs that read from JobParameters which content authorities and URIs triggered a
 * job, returning the platform arrays as they are.
 */
package app.platform;

import android.app.job.JobParameters;
import android.net.Uri;

public abstract class JobParametersHelper {
    public static String[] getTriggeredContentAuthorities(JobParameters params) {
        return params.getTriggeredContentAuthorities();
    }

    public static Uri[] getTriggeredContentUris(JobParameters params) {
        return params.getTriggeredContentUris();
    }
}
