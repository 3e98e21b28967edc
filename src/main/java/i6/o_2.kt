package i6

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * The file of a preference store that app/di's SwitchingProvider builds, named after the
 * preference file it migrates: kind 2 the tokens' ("TGTG.PREF", id 6), kind 3 the session's
 * ("TGTGas.PREF", id 29), kind 4 the consent's ("TGTGp.PREF", id 17).
 */
class o_2(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = when (kind) {
        2 -> context.preferencesDataStoreFile("TGTG")
        3 -> context.preferencesDataStoreFile("TGTGas")
        else -> context.preferencesDataStoreFile("TGTGp")
    }
}
