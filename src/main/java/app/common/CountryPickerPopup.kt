/*
 * Shows a white, focusable popup listing the given countries by display name in a ListView. List
 * clicks go to d_2 built with this popup. The h_2 argument is kept as the public listener
 * property.
 */
package app.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.databinding.h_2
import com.adyen.checkout.card.d_2
import com.app.tgtg.R
import com.app.tgtg.model.remote.Country

class CountryPickerPopup(
    context: Context?,
    val countries: ArrayList<Country>,
    listener: h_2?
) : PopupWindow(context) {

    val listener: CountrySelectionListener? = listener

    companion object {
        const val DEFAULT_SELECTION = 0
    }

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.country_popup, null)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        elevation = 20f
        isFocusable = true

        val countryNames = ArrayList<String>()
        // Names keep the order of countries, and a null display name becomes an empty row, so a
        // clicked position still indexes the same country.
        countries.forEach { country ->
            countryNames.add(country.displayName.orEmpty())
        }

        val adapter: ArrayAdapter<String> = ArrayAdapter(context!!, R.layout.country_list_item, countryNames)

        contentView.findViewById<ListView>(R.id.countryList).apply {
            this.adapter = adapter
            onItemClickListener = d_2(2, this@CountryPickerPopup)
        }
    }
}
