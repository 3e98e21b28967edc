/*
 * Holds the month summary binding so the adapter can reach its views without lookups.
 */
package app.telvarex

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MonthSummaryBinding

class TelvaRexViewHolder(val binding: MonthSummaryBinding) : RecyclerView.ViewHolder(binding.root)
