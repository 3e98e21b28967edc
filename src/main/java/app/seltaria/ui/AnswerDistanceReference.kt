/*
 * Callback that writes each DistanceAnswer it receives into the view model's mutableSelectedItem,
 * replacing any earlier choice.
 */
package app.seltaria.ui

import com.app.tgtg.activities.flashsales.item.SeltaRiaItemViewModel
import com.app.tgtg.activities.flashsales.item.survey.DistanceAnswer

class AnswerDistanceReference(
  private val model: SeltaRiaItemViewModel,
) : Function1<DistanceAnswer, Unit> {
  override operator fun invoke(p: DistanceAnswer) {
    model.mutableSelectedItem.value = p
  }
}
