/*
 * Reads the hardware serial number and maps each outcome, including the platform level, to its own
 * InfoResult.
 */
package app.device

import android.annotation.SuppressLint
import android.os.Build
import atd.info.InfoResult
import atd.info.InfoSource
import atd.strings.ContactUsTopicAction

internal class SerialNumberSource : InfoSource() {

    @SuppressLint("MissingPermission")
    override fun read() =
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                Build.getSerial().let {
                    // A serial equal to the decoded constant is reported as MISSING_PERMISSION,
                    // not returned as a value.
                    if (it != ContactUsTopicAction.decode(-912803197094967L)) {
                        InfoResult.Success.Text(it)
                    } else {
                        InfoResult.Error(InfoResult.Error.Reason.MISSING_PERMISSION)
                    }
                }
            } catch (securityException: SecurityException) {
                // A SecurityException thrown by getSerial becomes NULL_OR_BLANK, not
                // MISSING_PERMISSION.
                InfoResult.Error(InfoResult.Error.Reason.NULL_OR_BLANK)
            }
        } else {
            // getSerial exists only from API 26, so older levels report UNSUPPORTED_OR_DEPRECATED
            // without calling it.
            InfoResult.Error(InfoResult.Error.Reason.UNSUPPORTED_OR_DEPRECATED)
        }

    companion object {
        @JvmField
        val TAG = ContactUsTopicAction.decode(-912867621604407L)
    }
}
