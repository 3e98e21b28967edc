package popup

import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import androidx.lifecycle.viewModelScope
import app.charity.DocumentType
import com.app.tgtg.activities.orderview.OrderActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Kind 6: the "who is collecting" popup's confirm button. An empty name shows the error; otherwise
 * the name is stored as the user's name (and sent to the server), the popup closes and the charity
 * order's pickup document, which names the collector, is fetched and opened.
 */
class SubmitNameAction(
    private val nameField: Ref.ObjectRef<View>,
    private val errorView: Ref.ObjectRef<View>,
    private val activity: OrderActivity,
    private val window: PopupWindow,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val name = (nameField.element as EditText).text.toString().trim()
        if (name.isEmpty()) {
            errorView.element?.visibility = View.VISIBLE
            return
        }
        val repository = activity.viewModel.userRepository
        val user = repository.getUserUpdate().apply { this.name = name }
        activity.viewModel.viewModelScope.launch {
            repository.updateUser(user, true)
            activity.downloadCharityDocument(DocumentType.PICKUP_DOCUMENT)
        }
        window.dismiss()
    }
}
