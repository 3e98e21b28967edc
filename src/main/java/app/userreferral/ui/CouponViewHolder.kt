package app.userreferral.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBaseBinding

/**
 * Keeps the inflated binding so binding code can reach the coupon views, and the screen that
 * shares a coupon.
 */
class CouponViewHolder(
    val binding: ListItemBaseBinding,
    val listener: Any,
): RecyclerView.ViewHolder(binding.root)
