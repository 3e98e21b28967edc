package app.click

import android.view.View
import androidx.core.util.Consumer

/** A click listener that hands the clicked view to [action]. */
class ClickListenerAdapter(private val action: Consumer<View>) : View.OnClickListener {
    override fun onClick(view: View) {
        action.accept(view)
    }
}
