/*
 * Detects the soft keyboard from layout passes and mirrors it with a spacer view. It keeps the
 * fragment's isKeyboardVisible flag in step, so the spacer changes only when visibility flips.
 */
package app.address

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.databinding.FragmentManufactureAddressBinding

class KeyboardVisibilityListener(
    private val binding: FragmentManufactureAddressBinding,
    private val fragment: ManufactureAddressFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        val screenHeight: Int = binding.root.rootView.height
        // The hidden part of the screen is the root view height minus the visible frame bottom;
        // with a height of 2000 and a bottom of 1200, this is 800.
        val keypadHeight: Int = screenHeight - rect.bottom
        
        val keyboardSpacer = binding.keyboardContainer
        
        // Gaps of at most 15% count as no keyboard: at a height of 2000 the cutoff is 300, so a
        // gap of 800 counts as shown.
        if (keypadHeight > screenHeight * 0.15) {
            if (!fragment.isKeyboardVisible) {
                // Keyboard is now visible - size the spacer to the keyboard height
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    keypadHeight
                )
                keyboardSpacer.layoutParams = params
                keyboardSpacer.visibility = View.VISIBLE
                
                fragment.isKeyboardVisible = true
            }
        } else {
            if (fragment.isKeyboardVisible) {
                // Keyboard is now hidden - hide the spacer
                keyboardSpacer.visibility = View.GONE
                fragment.isKeyboardVisible = false
            }
        }
    }
}
