// The badges screen's composables (BadgesFragment): a badge's picture, its cell in a collection, and the screen with the latest badge and every collection.
package app.ui.badge

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.badge.Badge
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import components.NetworkImage

/** A badge's picture; a badge not achieved yet is shown faded. */
@Composable
fun BadgeContent(modifier: Modifier = Modifier, badge: Badge) {
    NetworkImage(url = badge.imageUrl, modifier = modifier.size(88.dp).alpha(if (badge.achievedAtUtc != null) 1f else 0.3f))
}

/** A badge's cell in its collection: its picture (BadgeContentLambda 0) over its name. */
@Composable
fun BadgeLayout(modifier: Modifier = Modifier, badge: Badge) {
    Column(modifier.width(104.dp).padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        BadgeContentLambda(Modifier, badge, 0, 0, 0).invoke(currentComposer, 0)
        Text(badge.name.orEmpty(), modifier = Modifier.padding(top = 4.dp), style = MaterialTheme.typography.body2, textAlign = TextAlign.Center)
    }
}

/**
 * The user's badges: the latest one achieved in full (BadgeContentLambda 1, the badge's details),
 * then each collection under its title, its badges in a row (BadgeContentLambda 2). Nothing but
 * the title while [badges] is loading.
 */
@Composable
fun BadgesScreen(badges: UserBadgesResponse?) {
    LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
        item { Text(stringResource(R.string.badges_title), style = MaterialTheme.typography.h5) }
        badges?.latestBadge?.let { latest ->
            item {
                Column(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.badges_latest), style = MaterialTheme.typography.subtitle1)
                    BadgeContentLambda(Modifier.padding(top = 8.dp), latest, 0, 0, 1).invoke(currentComposer, 0)
                }
            }
        }
        for (collection in badges?.badgeCollections.orEmpty()) {
            item {
                Column(Modifier.fillMaxWidth().padding(top = 16.dp)) {
                    Text(collection.title.orEmpty(), style = MaterialTheme.typography.h6)
                    Row(Modifier.horizontalScroll(rememberScrollState())) {
                        for (badge in collection.badges) BadgeContentLambda(Modifier, badge, 0, 0, 2).invoke(currentComposer, 0)
                    }
                }
            }
        }
    }
}
