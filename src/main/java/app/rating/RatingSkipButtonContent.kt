package app.rating

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R
import theme.Colors
import theme.TextStyles
import zo.Logger

/**
 * Composable row content for the rating flow's bottom button; label and colour follow the
 * skippable and submittable flags.
 */
class RatingSkipButtonContent(
    val alternate: Boolean,
    val skippable: Boolean,
    val submittable: Boolean
): @Composable RowScope.() -> Unit
{
    @Composable
    override fun invoke(
        scope: RowScope
    ) {
        Logger.log("RatingQuestionsBottom: alternate: $alternate")
        // Skippable wins over submittable: a skippable question shows a skip label even when
        // submission is possible.
        val text = if (skippable) {
            if (alternate) stringResource(
                R.string.order_rating_skip_question_alternate
            ) else stringResource(
                R.string.order_rating_skip_question
            )
        } else if (submittable) stringResource(
            R.string.order_rating_submit
        ) else stringResource(R.string.order_rating_next)
        // Grey while skippable, white otherwise; the change animates rather than snapping.
        val textColor by animateColorAsState(
            targetValue = if(skippable)
                Colors.colorGrey else Colors.colorWhite
        )
        Text(
            text = text,
            style = TextStyles.buttonText.copy(color = textColor)
        )
    }
}
