package popup

import android.view.View
import android.widget.PopupWindow
import bindings.BrowseBinding

/**
 * Runs once the surprise level tooltip ([popup], shown invisible under [anchor]) has been laid
 * out: moves it to just above the footer (at [footerLocation] on screen), points its bottom
 * triangle at the centre of the anchor (at [anchorLocation] on screen) and shows it. [kind] 1 is
 * the tooltip's placement above the footer.
 */
class PopupShowAction(
    private val popup: PopupWindow,
    private val binding: BrowseBinding,
    private val footerLocation: IntArray,
    private val anchorLocation: IntArray,
    private val anchor: View,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val root = binding.root
        popup.update(0, footerLocation[1] - root.height, -1, -1)
        binding.triangleTop.visibility = View.GONE
        binding.triangleBottom.visibility = View.VISIBLE
        val rootLocation = IntArray(2)
        binding.dynamicPricingPopup.getLocationOnScreen(rootLocation)
        binding.triangleBottom.x =
            anchorLocation[0] - rootLocation[0] + (anchor.width - binding.triangleBottom.width) / 2f
        root.visibility = View.VISIBLE
    }
}
