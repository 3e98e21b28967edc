/*
 * Draws a rating question as its title over five star buttons. The caller owns the rating, and
 * each tap reports that star's number through onRate, so the fill changes only when the caller
 * passes a new rating.
 */
package stars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import starquestions.StarQuestionHeaders

/** A question answered with one to five stars; the stars up to [rating] are filled. */
@Composable
fun StarRatingQuestion(headers: StarQuestionHeaders, rating: Int?, onRate: (Int) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = stringResource(headers.title))
        Row {
            for (star in 1..5) {
                TextButton(onClick = { onRate(star) }) {
                    // A star is filled when star ≤ rating: rating 3 fills stars 1 to 3, and a null
                    // rating leaves all five empty.
                    Text(text = if (rating != null && star <= rating) "\u2605" else "\u2606")
                }
            }
        }
    }
}
