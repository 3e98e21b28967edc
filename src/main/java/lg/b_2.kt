// R8 short name of com.google.android.gms.common.api.Api.ApiOptions, used by app/data/AppUtils.kt (AbstractClientBuilder.buildClient); passes through to it
package lg

import com.google.android.gms.common.api.Api

typealias b_2 = Api.ApiOptions
