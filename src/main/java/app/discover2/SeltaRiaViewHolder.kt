/*
 * Renders a sale card in one of two states. bindCollectState either greys the card out as out of
 * time or restores its normal colors, timer and promo click. Each branch sets every view it
 * touches, so a reused holder keeps nothing from its last item.
 */
package app.discover2

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import databinding.DiscoverFlashSalesItemBinding
import app.main.actions.PromoClickListener
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SeltaRiaViewHolder(val listener: BaseComponentHost, val binding: DiscoverFlashSalesItemBinding) : RecyclerView.ViewHolder(binding.root) {

    var collectJob: Job? = null
    /**
     * Coroutines launched here start on the main thread, so they may touch the card's views
     * directly.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    fun bindCollectState(state: BaseComponentHost, item: SeltaRiaItem, isOutOfTime: Boolean) {
        val binding = binding
        // Throws unless the root is a CardView; its context supplies the colors.
        val cardView = binding.root as CardView
        val matrix = ColorMatrix()
        if (isOutOfTime) {
            binding.space.isVisible = false
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(cardView.context, R.color.neutral_70))
            binding.valueView.setTextColor(ContextCompat.getColor(cardView.context, R.color.neutral_80))
            binding.collectWithinTitle.isVisible = false
            binding.collectTimer.isVisible = false
            binding.outOfTime.isVisible = true
            // Saturation 0 makes the thumbnail and badge greyscale.
            matrix.setSaturation(0f)
            binding.thumbnailView.colorFilter = ColorMatrixColorFilter(matrix)
            binding.badgeView.colorFilter = ColorMatrixColorFilter(matrix)
            // Out-of-time cards no longer open the promo; clicks go to OrderLongClickListener(1)
            // instead.
            binding.primaryView.setOnClickListener(OrderLongClickListener(1))
        } else {
            // The spacer shows only in the STACKED display type.
            binding.space.isVisible = state.displayType == ComponentHostC.STACKED
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(cardView.context, R.color.primary_30))
            binding.valueView.setTextColor(ContextCompat.getColor(cardView.context, R.color.primary_30))
            binding.collectWithinTitle.isVisible = true
            binding.collectTimer.isVisible = true
            binding.outOfTime.isVisible = false
            // Saturation 1 is the identity matrix, which undoes an earlier greyscale filter.
            matrix.setSaturation(1f)
            binding.thumbnailView.colorFilter = ColorMatrixColorFilter(matrix)
            binding.badgeView.colorFilter = ColorMatrixColorFilter(matrix)
            binding.primaryView.setOnClickListener(PromoClickListener(1,binding, state, item))
        }
    }

    companion object {
        const val NO_OFFSET = 0
    }
}
