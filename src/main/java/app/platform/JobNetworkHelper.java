/*
 * Static pass-through that returns the network a scheduled job was given, read from its
 * JobParameters.
 */
package app.platform;

import android.app.job.JobParameters;
import android.net.Network;

public abstract class JobNetworkHelper {
    public static Network getNetwork(JobParameters jobParameters) {
        return jobParameters.getNetwork();
    }
}
