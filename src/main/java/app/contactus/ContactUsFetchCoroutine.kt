package app.contactus

import androidx.recyclerview.widget.RecyclerView
import app.activities.base.MainState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** Keeps the contact form's last rows above the navigation bar: the bottom inset pads the list. */
class ContactUsFetchCoroutine(
    private val recyclerView: RecyclerView,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : FlowCollector<MainState> {
    override suspend fun emit(value: MainState) {
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            value.bottomInset,
        )
    }
}
