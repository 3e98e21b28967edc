package starquestions

import androidx.annotation.StringRes
import com.app.tgtg.R

/** The title of a star rating question of the rating screen. */
class StarQuestionHeaders(@StringRes val title: Int) {
    companion object {
        /** How the food in the bag was. */
        val bagContent = StarQuestionHeaders(R.string.order_rating_bag_content_question)

        /** How the collection at the store went. */
        val collection = StarQuestionHeaders(R.string.order_rating_collection_question)
    }
}
