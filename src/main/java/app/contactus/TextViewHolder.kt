/*
 * Holds a TextItemView as the holder's item view, so the adapter can reach it to bind text
 * entries.
 */
package app.contactus

import androidx.recyclerview.widget.RecyclerView

class TextViewHolder(val textItemView: TextItemView) :
        RecyclerView.ViewHolder(textItemView)
