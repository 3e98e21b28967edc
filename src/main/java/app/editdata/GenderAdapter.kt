/*
 * Shows a list of gender choices and keeps track of one selection. Each row reuses or inflates an
 * item view, shows the gender's string resource, and is styled bold green when it matches the
 * stored selection. Tapping a row stores that gender, tells the listener and redraws all rows so
 * the highlight moves.
 */
package app.editdata

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.widget.TextViewCompat
import clicks.ConsumerClickListener
import com.app.tgtg.R
import com.app.tgtg.databinding.ItemGenderBinding
import com.app.tgtg.model.remote.user.requests.UserGender

class GenderAdapter(
    context: Context,
    private val genders: Array<UserGender>,
    private var selectedGender: UserGender?,
    private val saveIconVisibility: EditDataListener,
) : ArrayAdapter<UserGender>(context, NONE, genders) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound rather than inflated again, and attach false lets the parent
        // supply layout params without adding the view itself.
        val binding = convertView
            ?.let { ItemGenderBinding.bind(it) }
            ?: run {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                ItemGenderBinding.bind(
                    inflater.inflate(
                        R.layout.item_gender,
                        parent,
                        false,
                    )
                )
            }

        val gender = genders[position]
        // The listener is set again on every bind, so a recycled view reports the gender at its
        // current position.
        binding.root.setOnClickListener(
            ConsumerClickListener {
                selectedGender = gender
                saveIconVisibility.onGenderIconClicked(gender)
                notifyDataSetChanged()
            }
        )
        binding.txtGender.text = context.getString(gender.res)
        TextViewCompat.setTextAppearance(
            binding.txtGender,
            if (gender == selectedGender) {
                R.style.Body1_Bold_Green
            } else {
                R.style.Body1_Black
            },
        )
        return binding.root
    }

    companion object {
        private const val NONE = 0
    }
}
