/*
 * Supplies one list row per country, either inflating a new item_country view or reusing a
 * recycled one, then binding the country's display name and highlighting the row whose iso equals
 * countryId. Each row's click listener is built from this adapter and the row's position, so click
 * handling can reach the countries list and countryId through the adapter.
 */
package app.editdata

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.click.ClickListenerAdapter
import app.checkout.CountryClickAction
import app.data.OptionsBuilder
import androidx.core.widget.TextViewCompat
import com.app.tgtg.R
import com.app.tgtg.model.remote.Country

class CountryAdapter(
    context: Context,
    val countries: ArrayList<Country>,
    var countryId: String?,
    val saveIconVisibility: EditDataListener
) : ArrayAdapter<Country>(context, 0, countries) {

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {

        lateinit var binding: OptionsBuilder
        lateinit var selectedView: View
        if (view == null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            selectedView = inflater.inflate(R.layout.item_country, parent, false)
            binding = OptionsBuilder.bind(selectedView)
        } else {
            selectedView = view
            binding = OptionsBuilder.bind(selectedView)
        }

        val currentCountry = countries[position]
        // The listener is replaced on every bind, so a recycled row never keeps the position of
        // the country it showed before.
        selectedView.setOnClickListener(
            ClickListenerAdapter(
                CountryClickAction(
                    this,
                    position,
                    3
                )
            )
        )
        binding.countryName.text = currentCountry.displayName

        // The selected country is highlighted
        val style =
            if (currentCountry.iso == countryId) R.style.Body1_Bold_Green else R.style.Body1_Black
        TextViewCompat.setTextAppearance(binding.countryName, style)


        return selectedView
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
