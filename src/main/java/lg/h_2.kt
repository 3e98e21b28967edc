// R8 short name of com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener, used by app/data/AppUtils.kt (AbstractClientBuilder.buildClient); passes through to it
package lg

import com.google.android.gms.common.api.GoogleApiClient

typealias h_2 = GoogleApiClient.OnConnectionFailedListener
