/*
 * Reports the device's supported 32-bit ABIs as a text list.
 */
package app.device

import android.os.Build
import atd.info.InfoResult
import atd.info.InfoSource
import atd.strings.ContactUsTopicAction
import vm.v_2

internal class Abi32Source : InfoSource() {
    /**
     * A null platform array or an empty converted list gives NULL_OR_BLANK instead of an empty
     * success.
     */
    override fun read() =
        Build.SUPPORTED_32_BIT_ABIS
            ?.let { v_2.z(it) }
            ?.takeIf { it.isNotEmpty() }
            ?.let { InfoResult.Success.TextList(it) }
            ?: InfoResult.Error(InfoResult.Error.Reason.NULL_OR_BLANK)

    companion object {
        @JvmField
        val TAG = ContactUsTopicAction.decode(-912889096440887L)
    }
}
