package helpdesk

import android.os.Parcelable
import com.app.tgtg.model.remote.Order
import kotlinx.parcelize.Parcelize

/** The groups of help center questions: about an order, or the frequently asked ones. */
enum class HelpDeskCategory {
    ORDER,
    FAQ
}

/**
 * What the help center opens with (its "helpcenter" launch argument): a topic titled [titleRes]
 * with its [questions], and the [order] the questions are about when there is one.
 */
@Parcelize
class HelpCenterParams(
    val titleRes: Int,
    val category: HelpDeskCategory,
    val questions: List<HelpDeskQuestion>,
    val order: Order?,
) : Parcelable

/** The help center's launch argument under the name the order screen uses. */
typealias HelpCenterRequest = HelpCenterParams
