/*
 * Reacts to global layout passes of a LocationPickerView and picks its work by the action code: it
 * sets the bottom sheet's peek height once, collapses the sheet when a view has moved past a
 * threshold, or tracks keyboard visibility. Each case casts the container to LocationPickerView,
 * so it must be one.
 */
package app.location

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.util.ViewUtils

class LayoutChangeListener(
    private val container: ViewGroup,
    private val action: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {

        when (action) {

            // anchor the bottom sheet just below the visible button, once
            0->{
                val xx = container as LocationPickerView
                if (xx.needsButtonLayout) {

                    // The flag is cleared before the peek height is set, so later layout passes
                    // leave the peek height alone.
                    xx.needsButtonLayout = false
                    val bindings = xx.binding


                    if(bindings.user.confirmButton.visibility==View.GONE){
                        // Peek height is the bottom edge of the visible button plus a 12dp gap, so
                        // the sheet shows down to that button; for example, a cancel bottom of
                        // 400px with 12dp at 3x density gives 436px.
                        xx.bottomSheetBehavior?.setPeekHeight(bindings.user.cancelButton.bottom+ ViewUtils.dpToPx(12))
                    }else{
                        xx.bottomSheetBehavior?.setPeekHeight(bindings.user.confirmButton.bottom+ ViewUtils.dpToPx(12))
                    }
                }
            }

            1 -> {
                val bindings = container as LocationPickerView
                // A zero y or zero threshold is taken as not yet measured, so no collapse happens
                // then.
                if (bindings.binding.os.y > bindings.threshold && bindings.binding.os.y!=0f && bindings.threshold!=0.0) {
                    bindings.collapseSheet()
                }

            }

            // keyboard detection logic
            2 -> {

                val xx = container as LocationPickerView

                val rect = Rect()
                xx.rootView.getWindowVisibleDisplayFrame(rect)

                val rootHeight = xx.rootView.rootView.height
                val keypadHeight = rootHeight - rect.bottom

                // A keyboard is assumed when the hidden strip is more than 15% of the root height;
                // for example, root 2000 and frame bottom 1200 give 800, which is more than 300.
                if (keypadHeight > rootHeight * 0.15) {

                    // The flag makes the show and hide callbacks fire once per change rather than
                    // on every layout pass.
                    if (!xx.keyboardVisible) {
                        xx.onKeyboardShown()
                        xx.keyboardVisible = true
                    }

                } else {

                    if (xx.keyboardVisible) {
                        xx.onKeyboardHidden()
                        xx.keyboardVisible = false
                    }

                }

            }

            // Higher kinds were Compose's own layout listener, which the compose-ui library keeps.
            else->{
            }

        }
    }
}
