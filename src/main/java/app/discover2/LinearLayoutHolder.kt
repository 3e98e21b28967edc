/*
 * Keeps the binding on the holder; the cast throws unless that view is a LinearLayout.
 */
package app.discover2

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.j3_2

class LinearLayoutHolder(val binding: j3_2) : RecyclerView.ViewHolder(binding.c as LinearLayout)
