/*
 * Applies the results of the CO2e screen's data loading to the activity's views, with the kind
 * chosen at construction deciding how the single argument is read. Kind 0 expects a
 * Co2eSavedResponse: it hides the progress overlay and error view, reveals the content, writes the
 * saved value back to the stored user impact and fills the tiles. Kind 1 expects a nullable
 * Boolean for the loading overlay, and other kinds expect an ErrorState that is handed to the
 * activity's error display.
 */
package co2e

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.biometric.u_2
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import databinding.HeaderBinding
import databinding.SavedValueBinding
import errors.ActionableError
import errors.ErrorState
import java.text.NumberFormat
import settings.UnitSettings
import app.consent.state.AppSettings as UserImpactStore

class Co2eDataHandler(
    private val activity: Co2eSavedActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    // kind 0 shows the loaded data, 1 toggles the loading overlay, any other shows an error
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {

                // The cast throws a ClassCastException if kind 0 is wired to any other value type.
                val response = p1 as Co2eSavedResponse
                activity.progressOverlay.dismissLoading()
                (activity.binding.scrollView as ScrollView).visibility = View.VISIBLE
                (activity.binding.errorView as GenericErrorView).visibility = View.GONE
                (activity.binding.header as HeaderBinding).root.visibility = View.VISIBLE
                val co2eSaved = response.co2eSavedValue
                // The cached user impact is read, changed only in its CO2e field and saved back,
                // so its other fields stay as stored.
                val userImpactResponse = UserImpactStore.getUserImpact()
                userImpactResponse.co2eSaved = co2eSaved
                UserImpactStore.saveUserImpact(userImpactResponse)
                // Kilograms are converted to pounds when imperial units are used
                (activity.binding.savedValue as SavedValueBinding).valueText.text = if (UnitSettings.usesImperialUnits) activity.getString(R.string.co2e_saved_lb_value).format(
                    (co2eSaved * 2.2046).toInt()
                ) else {
                    // The metric branch formats the raw value, while the imperial branch
                    // truncates, so 10 kg gives 22.046 and shows as 22 lb.
                    activity.getString(R.string.co2e_saved_kg_value).format(co2eSaved)
                }
                ((activity.binding.electricityTile as u_2).f as TextView).text = activity.getString(R.string.co2e_saved_electricity_value)
                    .format(response.savedElectricity?.value)
                ((activity.binding.electricityTile as u_2).f as TextView).contentDescription = activity.getString(R.string.voice_over_co2e_saved_electricity_value)
                    .format(response.savedElectricity?.value)
                ((activity.binding.phoneChargesTile as u_2).f as TextView).text =
                    NumberFormat.getInstance().format((response.savedSmartPhoneCharges?.value))
                ((activity.binding.coffeeTile as u_2).f as TextView).text =
                    NumberFormat.getInstance().format(response.savedCupsOfCoffee?.value)

                // A null shower value is treated as zero.
                if ((response.savedHotShower?.valueHour ?: 0) != 0) {
                    // With hours non-zero, the minutes decide the format: 1 h 30 min uses the
                    // hours-and-minutes string and speaks the singular hour with plural minutes,
                    // while 2 h 0 min shows hours only.
                    val hours = response.savedHotShower?.valueHour ?: 0
                    val minutes = response.savedHotShower?.valueMinute ?: 0
                    if (minutes != 0) {
                        ((activity.binding.hotShowerTile as u_2).f as TextView).text =
                            activity.getString(R.string.co2e_saved_phone_charges_value_hours_and_minutes)
                                .format(hours, minutes)
                        ((activity.binding.hotShowerTile as u_2).f as TextView).contentDescription =
                            activity.getString(
                                hoursPluralTranslation(hours)
                            ).format(hours) + " " + (activity.getString(
                                minutesPluralTranslation(
                                    minutes
                                )
                            )).format(minutes)
                    } else {
                        ((activity.binding.hotShowerTile as u_2).f as TextView).text =
                            activity.getString(R.string.co2e_saved_phone_charges_value_hours)
                                .format(hours)
                        ((activity.binding.hotShowerTile as u_2).f as TextView).contentDescription =
                            activity.getString(hoursPluralTranslation(hours)).format(hours)
                    }
                } else {
                    // Zero hours always show the minutes-only string, even when the minutes are
                    // also zero.
                    val minutes = response.savedHotShower?.valueMinute ?: 0

                    ((activity.binding.hotShowerTile as u_2).f as TextView).text =
                        activity.getString(R.string.co2e_saved_phone_charges_value_minutes)
                            .format(minutes)
                    ((activity.binding.hotShowerTile as u_2).f as TextView).contentDescription =
                        activity.getString(minutesPluralTranslation(minutes)).format(
                            minutes
                        )
                }

            }

            1 -> {

                // A null flag leaves the overlay as it is.
                val isLoading = p1 as Boolean?
                isLoading?.let { flag ->
                    if (flag) {
                        activity.progressOverlay.show(activity.binding.root)
                    } else {
                        activity.progressOverlay.dismissLoading()
                    }
                }

            }

            else -> {

                val error = p1 as ErrorState
                // Any actionable error is replaced by one whose action opens the Discover screen
                // through Co2eNavigator kind 0, so the incoming error's own action is not used.
                if (error is ActionableError) {
                    Co2eSavedActivity.showError(activity, ActionableError(Co2eNavigator(activity, 0)))
                } else {
                    Co2eSavedActivity.showError(activity, error)
                }

            }
        }
    }

    /**
     * Counts above one pick the plural string, so 0 and 1 both read as singular; the callers pass
     * values already defaulted from null, so the non-null assertion holds there.
     */
    private fun hoursPluralTranslation(hours: Int?): Int =
        if (hours!! > 1) R.string.voice_over_hours else R.string.voice_over_hour

    private fun minutesPluralTranslation(minutes: Int?): Int =
        if (minutes!! > 1) R.string.voice_over_minutes else R.string.voice_over_minute
}
