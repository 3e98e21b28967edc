// R8 short name of com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, used by app/data/AppUtils.kt (AbstractClientBuilder.buildClient); passes through to it
package lg

import com.google.android.gms.common.api.GoogleApiClient

typealias g_2 = GoogleApiClient.ConnectionCallbacks
