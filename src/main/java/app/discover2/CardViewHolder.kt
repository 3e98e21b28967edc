/*
 * Holds a DiscoverRowView as a RecyclerView row so it can be rebound.
 */
package app.discover2

import androidx.recyclerview.widget.RecyclerView
import app.discover.cards.DiscoverRowView

class CardViewHolder(val cardView: DiscoverRowView) : RecyclerView.ViewHolder(cardView)
