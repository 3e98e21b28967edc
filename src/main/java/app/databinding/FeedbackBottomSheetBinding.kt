/*
 * Binds the feedback bottom sheet layout. The constructor maps its views into an array and hands
 * the root layout and three feedback buttons to the superclass. It then marks the binding dirty
 * and requests a rebind. executeBindings later takes that dirty flag and gives each button a fixed
 * feedback context and rating. No variables or observed fields feed the binding, so the only
 * binding pass comes from invalidateAll.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import com.app.tgtg.R
import com.app.tgtg.customview.UserFeedbackButton
import com.app.tgtg.model.remote.feedback.FeedbackContext
import com.app.tgtg.model.remote.feedback.FeedbackRating

class FeedbackBottomSheetBinding private constructor(view: View, bindings: Array<out Any?>) :
  AbstractUserFeedbackBinding(
    null,
    view,
    bindings[3] as UserFeedbackButton,
    bindings[2] as UserFeedbackButton,
    bindings[1] as UserFeedbackButton,
    bindings[0] as CoordinatorLayout,
  ) {
  /**
   * Starts at -1 (every bit set), so hasPendingBindings reports true before any rebind; reads and
   * writes happen under the lock on this.
   */
  @JvmField
  var dirtyFlags: Long = -1L

  // Collects the layout's 17 views into an array indexed as in viewIdIndexes
  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 17, null, viewIdIndexes))

  init {
    positiveButton.tag = null
    neutralButton.tag = null
    negativeButton.tag = null
    rootLayout.tag = null
    // Registers this binding on the root view under the dataBinding tag id.
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  override fun invalidateAll() {
    // Replaces any flags with bit 0 alone, which is the only bit executeBindings checks.
    synchronized(this) { dirtyFlags = 0x1L }
    requestRebind()
  }

  override fun executeBindings() {
    var dirtyFlags: Long
    // Snapshots and clears the flags in one locked step, so an invalidateAll arriving during
    // binding sets them again for a later pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0x0L
    }
    // With flags 0x1 the block runs: positive gets HAPPY, neutral NEUTRAL, negative SAD, and all
    // three get DISCOVER.
    if (dirtyFlags and 0x1 != 0L) {
      val feedbackContext0 = FeedbackContext.DISCOVER
      val userFeedbackButton4 = positiveButton
      userFeedbackButton4.feedbackContext = feedbackContext0
      userFeedbackButton4.feedbackRating = FeedbackRating.HAPPY
      val userFeedbackButton5 = neutralButton
      userFeedbackButton5.feedbackContext = feedbackContext0
      userFeedbackButton5.feedbackRating = FeedbackRating.NEUTRAL
      val userFeedbackButton6 = negativeButton
      userFeedbackButton6.feedbackContext = feedbackContext0
      userFeedbackButton6.feedbackRating = FeedbackRating.SAD
    }
  }

  override fun onFieldChange(fieldIndex: Int, sender: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Accepts any variable id without storing the value.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    return true
  }

  companion object {
    @JvmField
    val viewIdIndexes = SparseIntArray()

    init {
      // Indexes 0 to 3 are absent from this map; the constructor reads those slots as the root
      // layout and the three buttons.
      viewIdIndexes.put(R.id.userFeedbackBottomSheet, 4)
      viewIdIndexes.put(R.id.feedbackContainer, 5)
      viewIdIndexes.put(R.id.feedbackTitle, 6)
      viewIdIndexes.put(R.id.feedbackSubTitle, 7)
      viewIdIndexes.put(R.id.feedbackDescription, 8)
      viewIdIndexes.put(R.id.buttonsContainer, 9)
      viewIdIndexes.put(R.id.reviewContainer, 10)
      viewIdIndexes.put(R.id.reviewTitle, 11)
      viewIdIndexes.put(R.id.reviewEdit, 12)
      viewIdIndexes.put(R.id.feedbackButton, 13)
      viewIdIndexes.put(R.id.responseContainer, 14)
      viewIdIndexes.put(R.id.responseTitle, 15)
      viewIdIndexes.put(R.id.responseDescription, 16)
    }
  }
}
