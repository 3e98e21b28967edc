/*
 * Shows one card per monthly summary in a RecyclerView. Each bound card fills in the month, the
 * bag count and three formatted amounts, then greys or greens its icons and text by whether any
 * bags were saved. Its two arrows get TelvaRexStepListener instances carrying this adapter and the
 * card's position, and those step the list and the selected month through the hosting activity.
 */
package app.telvarex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.MonthlyTelvaRex
import com.google.android.gms.internal.measurement.CoroutineUtils.formatPrice
import app.databinding.MonthSummaryBinding
import app.ui.TimeUtil
import app.views.setTextStyle

/**
 * clickCallback must be a MoneySavedActivity at run time, since TelvaRexStepListener casts it to
 * one.
 */
class TelvaRexAdapter(val clickCallback: ContactUsTopicAction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned by TelvaRexObserver, which then calls notifyDataSetChanged; the adapter does not
     * notify on its own.
     */
    var items: List<MonthlyTelvaRex> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates TelvaRexViewHolder, so this cast holds for every
        // view type.
        val viewHolder = holder as TelvaRexViewHolder
        val telvaRex = items[position]

        viewHolder.binding.apply {

            // Month
            monthText.setText(
                TimeUtil.formatMonthYear(
                    month = telvaRex.month,
                    year = telvaRex.year
                )
            )

            magicBagsSavedValue.text = telvaRex.magicBagCount.toString()
            originalValueAmount.text = formatPrice(telvaRex.originalPrice)
            paidValueAmount.text = formatPrice(telvaRex.moneySpent)
            telvaRexAmount.text = formatPrice(telvaRex.telvaRex)

            val bagOfFood = telvaRex.magicBagCount
            val originalValueIcon = originalValueIcon
            val magicBagsSavedValue = magicBagsSavedValue
            val magicBagsIcon = magicBagsIcon
            val paidValueIcon = paidValueIcon

            // A month with zero bags is shown in gray with inactive icons even if its amounts are
            // nonzero; any other count takes the green active styling.
            if (bagOfFood == 0) {
                magicBagsIcon.setImageResource(R.drawable.gfx_money_saved_magic_bag_inactive)
                magicBagsSavedValue.setTextStyle(R.style.Heading5_Gray)
                originalValueIcon.setImageResource(R.drawable.gfx_money_saved_value_inactive)
                paidValueAmount.setTextStyle(R.style.Heading5_Gray)
                paidValueIcon.setImageResource(R.drawable.gfx_money_saved_paid_inactive)
                telvaRexAmount.setTextStyle(R.style.Heading5_Gray)
                originalValueAmount.setTextStyle(R.style.Heading5_Gray)
            } else {
                magicBagsIcon.setImageResource(R.drawable.gfx_money_saved_magic_bag_active)
                magicBagsSavedValue.setTextStyle(R.style.Heading5_Green)
                originalValueIcon.setImageResource(R.drawable.gfx_money_saved_value_active)
                paidValueAmount.setTextStyle(R.style.Heading5_Green)
                paidValueIcon.setImageResource(R.drawable.gfx_money_saved_paid_active)
                telvaRexAmount.setTextStyle(R.style.Heading5_Green)
                originalValueAmount.setTextStyle(R.style.Heading5_Green)
            }

            // Hide the arrows at the ends of the list
            arrowNextView.setVisibility(
                if (position == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )

            // With a single item, position 0 is also the last, so both arrows are hidden.
            arrowBackView.setVisibility(
                if (position == items.size-1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )

            // onClicklistener + set the position of the text according to the item
            arrowNextView.setOnClickListener(TelvaRexStepListener(this@TelvaRexAdapter, position, CLICK_ID_NEXT))
            // arrowNextView passes 0, which TelvaRexStepListener handles in its back branch and
            // moves to position - 1, matching its being hidden on position 0; arrowBackView passes
            // 1, which falls to the other branch and moves to position + 1, matching its being
            // hidden on the last position. In a three-month list, position 2 shows only
            // arrowNextView, which selects month 1.
            arrowBackView.setOnClickListener(TelvaRexStepListener(this@TelvaRexAdapter, position, CLICK_ID_BACK))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MonthSummaryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TelvaRexViewHolder(binding)
    }

    private companion object {
        const val CLICK_ID_NEXT = 0
        const val CLICK_ID_BACK = 1
    }
}
