package d1

import android.util.Patterns
import com.app.tgtg.R

/** Checks an e-mail address: -1 when it is one, else the text saying what is wrong. */
class EmailMatcher(@Suppress("UNUSED_PARAMETER") kind: Int) {
    fun matches(email: String?): Int = when {
        email.isNullOrBlank() -> R.string.privacy_email_required
        !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> R.string.email_login_invalid
        else -> -1
    }
}
