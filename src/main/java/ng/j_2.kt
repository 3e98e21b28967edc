// R8 short name of the client type that AbstractClientBuilder.buildClient returns (com.google.android.gms.common.api.Api.Client), used by app/data/AppUtils.kt; passes through to it
package ng

import com.google.android.gms.common.api.Api

typealias j_2 = Api.Client
