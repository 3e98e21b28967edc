// R8 short name of com.google.android.gms.common.internal.ClientSettings, used by app/data/AppUtils.kt (AbstractClientBuilder.buildClient); passes through to it
package ng

import com.google.android.gms.common.internal.ClientSettings

typealias g_2 = ClientSettings
