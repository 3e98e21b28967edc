/*
 * Renders each dietary preference as a list row, reusing recycled views, showing the text of the
 * preference's string resource and highlighting the row that is the current dietary value. Every
 * row's click listener carries this adapter and that row's own preference, so the click handling
 * has both at hand.
 */
package app.editdata

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.click.ClickListenerAdapter
import app.checkout.SwitchResultConsumer
import app.data.TaskHelper
import androidx.core.widget.TextViewCompat
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.requests.DietaryPreferences

class DietaryAdapter(
    context: Context,
    val dietaries: Array<DietaryPreferences>,
    var dietary: DietaryPreferences?,
    val saveIconVisibility: EditDataListener
) : ArrayAdapter<DietaryPreferences>(context, 0, dietaries) {


    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val binding: TaskHelper
        val selectedView: View
        if (view == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            selectedView = inflater.inflate(R.layout.item_dietary, parent, false)
            binding = TaskHelper.bind(selectedView)
        } else {
            selectedView = view
            binding = TaskHelper.bind(selectedView)
        }

        // The preference is taken fresh for each bind, so a recycled row's listener and text
        // always match the item now at this position.
        val currentDietaryPreferences = dietaries[position]
        selectedView.setOnClickListener(
            ClickListenerAdapter(
                SwitchResultConsumer(
                    this,
                    7,
                    dietaryPreferences = currentDietaryPreferences
                )
            )
        )
        binding.second.text = context.getString(currentDietaryPreferences.res)
        // Compared by reference, not equality, so only the very same instance is highlighted; a
        // null dietary highlights no row.
        val style = if (currentDietaryPreferences === dietary) {
            R.style.Body1_Bold_Green
        } else {
            R.style.Body1_Black
        }
        // Setting the style in both cases clears a highlight left on a reused view.
        TextViewCompat.setTextAppearance(binding.second, style)

        return selectedView
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
