/*
 * Common RecyclerView holder base; each subclass defines how a loading row binds.
 */
package app.paging.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindLoading()
}
