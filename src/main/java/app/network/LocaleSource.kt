/*
 * Reports the locale of the app's current configuration as a language-country tag. For example,
 * language en with country US gives en-US.
 */
package app.network

import android.app.Application
import android.os.Build
import androidx.compose.ui.platform.i0_2
import atd.info.InfoResult
import atd.info.InfoSource
import atd.strings.ContactUsTopicAction
import java.util.Locale

internal class LocaleSource(private val application: Application) : InfoSource() {
    override fun read(): InfoResult {
        // From API 24 the locale is derived from the configuration's locale list; older levels
        // read the single deprecated locale field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= 24) {
            i0_2.o(application.resources.configuration.locales)
        } else {
            application.resources.configuration.locale
        }
        return locale
            .language
            .let { language ->
                locale
                    .country
                    .let { country ->
                        when {
                            // Both parts are required. A language-only locale such as en with an
                            // empty country gives NULL_OR_BLANK rather than en.
                            language.isNotEmpty() && country.isNotEmpty() ->
                                InfoResult.Success.Text("$language-$country")
                            else ->
                                InfoResult.Error(InfoResult.Error.Reason.NULL_OR_BLANK)
                        }
                    }
            }
    }

    companion object {
        @JvmField
        val TAG = ContactUsTopicAction.decode(-914430989700151L)
    }
}
