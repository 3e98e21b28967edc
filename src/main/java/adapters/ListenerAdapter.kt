package adapters

import com.google.android.gms.tasks.OnSuccessListener

/**
 * A task's success listener that hands the result to a screen callback; [kind] is the merged
 * listener's index (6: the order screen's app update check, whose callback takes the update info).
 */
class ListenerAdapter(private val kind: Int, private val callback: (Any) -> Unit) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any) {
        callback(result)
    }
}
