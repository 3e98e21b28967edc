// The flash sale page's own sections (header, store, info row), called by the compiled Compose bodies through pn.g0_2.k/i and sg.a_2.i.
@file:Suppress("DEPRECATION")

package app.seltaria.ui

import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import theme.AppColors
import theme.AppTypography

/**
 * The collapsing header: the bag's cover picture, fading out as the page scrolls
 * ([expandedFraction] 1 open, 0 collapsed), under a back and an info button kept [topMargin] below
 * the status bar, and the store's name with the sale's time left ([countdown]), whose info icon
 * shows the tooltip.
 */
@JvmName("seltaRiaHeader")
@Composable
fun SeltaRiaHeader(
    modifier: Modifier = Modifier,
    topMargin: Dp,
    expandedFraction: Float,
    item: SeltaRiaItem,
    countdown: String,
    onInfoClick: () -> Unit,
    onTooltipClick: () -> Unit,
    onBackClick: () -> Unit
) {
    Box(modifier.fillMaxWidth().background(AppColors.primary)) {
        val url = item.information.coverPicture.currentUrl
        AndroidView(
            factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
            modifier = Modifier.matchParentSize().graphicsLayer { alpha = expandedFraction },
            update = { pn.g0_2.W0(url, it) }
        )
        Row(
            Modifier.fillMaxWidth().padding(top = topMargin, start = 4.dp, end = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, null, tint = Color.White) }
            IconButton(onClick = onInfoClick) { Icon(Icons.Filled.Info, null, tint = Color.White) }
        }
        Column(Modifier.align(Alignment.BottomStart).padding(16.dp)) {
            Text(
                item.store.storeNameAndBranch ?: "",
                style = AppTypography.cardTitle.copy(fontSize = 20.sp)
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(countdown, style = AppTypography.cardBody.copy(fontWeight = FontWeight.SemiBold))
                IconButton(onClick = onTooltipClick) { Icon(Icons.Filled.Info, null, tint = Color.White) }
            }
        }
    }
}

/** The store that sells the bag and where to pick it up; a tap on the address asks for directions. */
@JvmName("seltaRiaStoreSection")
@Composable
fun SeltaRiaStoreSection(modifier: Modifier = Modifier, item: SeltaRiaItem, onDirectionsClick: () -> Unit) {
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        Text(item.store.storeNameAndBranch ?: "", style = AppTypography.body.copy(fontWeight = FontWeight.Bold))
        val address = item.pickupLocation.address
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onDirectionsClick).padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                listOfNotNull(address.streetAddress, address.city).joinToString(", "),
                Modifier.weight(1f),
                style = AppTypography.caption
            )
            Image(painterResource(R.drawable.system_icon_chevron_right_primary_30), null)
        }
    }
}

/** The row that opens the sheet telling what a flash sale is. */
@JvmName("seltaRiaInfoRow")
@Composable
fun SeltaRiaInfoRow(onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(R.string.flash_sales_item_info_title), Modifier.weight(1f), style = AppTypography.body)
        Image(painterResource(R.drawable.system_icon_chevron_right_primary_30), null)
    }
}
