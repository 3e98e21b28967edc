package app.itemview

import android.view.animation.TranslateAnimation
import androidx.appcompat.content.res.AppCompatResources
import app.ui.AnimationCallbacks
import androidx.core.util.Consumer as ResultConsumer
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import app.util.ViewUtils

class ItemViewAnimationConsumer(private val activity: ItemViewActivity, private val kind: Int) : ResultConsumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val anim = value as android.animation.Animator
                val binding = activity.binding
                // The header slides down 1.5 times its height, e.g. 200 px high moves 300 px.
                val translateAnim = TranslateAnimation(0f, 0f, 0f, (binding.headerLayout.height * 1.5).toFloat())
                translateAnim.setDuration(1000L)
                translateAnim.setAnimationListener(AnimationCallbacks(null, ItemViewHandler(activity, 0), 5))
                // Fill-after keeps the header at its end position instead of snapping back.
                translateAnim.setFillAfter(true)
                binding.headerLayout.startAnimation(translateAnim)
            }
            else -> {
                val anim = value as android.animation.Animator
                val binding = activity.binding
                val text = activity.getText(R.string.store_item_label_window_closed)
                val tv = binding.priceText
                tv.setText(text)
                tv.setBackground(AppCompatResources.getDrawable(activity, R.drawable.item_view_status_gray))
                // Padding is 8 dp horizontally and 4 dp vertically around the gray status
                // background.
                tv.setPadding(ViewUtils.dpToPx(8), ViewUtils.dpToPx(4), ViewUtils.dpToPx(8), ViewUtils.dpToPx(4))
                // The closed-window label fades to fully opaque over half a second.
                tv.animate().alpha(1f).setDuration(500L).start()
            }
        }
    }
}
