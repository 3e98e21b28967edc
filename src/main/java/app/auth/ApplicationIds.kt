// Facebook SDK's application id lookup (com.facebook.internal.Utility.getMetadataApplicationId)
// under the name the auth dialog builder calls; passes through to it.
package app.auth

import android.content.Context
import com.facebook.internal.Utility

/**
 * The application id from the manifest's meta-data; a missing one comes back empty, which the
 * builder's notNullOrEmpty check rejects just as it would null.
 */
fun Utility.getApplicationId(context: Context): String = Utility.getMetadataApplicationId(context) ?: ""
