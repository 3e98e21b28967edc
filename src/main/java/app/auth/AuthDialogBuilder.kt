/*
 * Base for building an authentication dialog. The constructor uses the given application id or,
 * when it is null, reads one from the activity through BucketSelection; it checks the id, then
 * stores the context and parameters.
 */
package app.auth

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.facebook.internal.Utility as BucketSelection
import validation.Checks
import validation.checkValue

abstract class AuthDialogBuilder(
    context: FragmentActivity,
    applicationId: String?,
    parameters: Bundle?,
    flags: Int
) {
    val applicationId: String
    var client: FetchAllBucketsCont?  = null
    var context: Context
    var parameters: Bundle?

    init {
        this.applicationId = applicationId?: BucketSelection.getApplicationId(context)
        Checks.checkValue(this.applicationId, "applicationId")
        this.context  = context
        this.parameters = parameters
    }
}
