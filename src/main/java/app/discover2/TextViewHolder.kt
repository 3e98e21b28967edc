/*
 * Keeps the binding on the holder; the cast throws unless the root view is a TextView.
 */
package app.discover2

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextviewNoMarginBinding

class TextViewHolder(val binding: TextviewNoMarginBinding) : RecyclerView.ViewHolder(binding.root as TextView)
