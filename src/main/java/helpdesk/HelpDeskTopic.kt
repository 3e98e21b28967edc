package helpdesk

import android.os.Parcelable
import com.app.tgtg.model.remote.Order
import kotlinx.parcelize.Parcelize

/** The help center's sections a topic belongs to. */
enum class HelpDeskCategory {
    ORDER,
    FAQ,
}

/**
 * What the help center is opened with: the topic's title, its category, the questions it lists
 * (in their order) and, for order help, the order asked about.
 */
@Parcelize
data class HelpDeskTopic(
    val titleRes: Int,
    val category: HelpDeskCategory,
    val questions: List<HelpDeskQuestion>,
    val order: Order?,
) : Parcelable

/** The order screens' names for the topic they open the help center with. */
typealias HelpCenterParams = HelpDeskTopic
typealias HelpCenterRequest = HelpDeskTopic
