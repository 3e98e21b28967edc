/*
 * Wraps any DiscoverRowView so the adapter can reach it when binding.
 */
package app.discover.cards

import androidx.recyclerview.widget.RecyclerView

class BucketViewHolder(val bucketView: DiscoverRowView) : RecyclerView.ViewHolder(bucketView)
