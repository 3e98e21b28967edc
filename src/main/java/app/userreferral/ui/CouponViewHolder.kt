/*
 * Keeps a row's inflated binding so CouponAdapter can reach its views.
 */
package app.userreferral.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBaseBinding

class CouponViewHolder(
    val binding: ListItemBaseBinding
): RecyclerView.ViewHolder(binding.root)
