/*
 * Holds a section header row; nothing is bound per item.
 */
package app.payment2

import androidx.recyclerview.widget.RecyclerView
import databinding.SectionHeaderBinding

class SectionHeaderViewHolder(binding: SectionHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)
