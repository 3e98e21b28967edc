/*
 * Reacts to the server picker. Kind 0 opens an "Are you sure?" dialog naming the current and the
 * newly checked server. Its OK and cancel buttons run SelectServerAction kinds 0 and 1. Any other
 * kind just closes the picker popup.
 */
package app.common

import app.api2.ProductionCheck
import j3.ResultConsumer

class ServerSelectionHandler(
    private val owner: ServerPickerPopup,
    private val kind: Int
) : ResultConsumer {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val current = ProductionCheck.currentServer().name
                // The checked radio button id is used as the index into the server list
                val newEnv = owner.servers?.getOrNull(owner.serverGroup!!.checkedRadioButtonId)
                // If the checked id matches no server, newEnv is null and the message ends with
                // "to null".
                val message = "You are changing from $current to ${newEnv?.name}"
                AlertDialogBuilder(owner.activity).apply {
                    title = "Are you sure?"
                    description = message
                    setPositiveText(android.R.string.ok)
                    positiveAction = SelectServerAction(owner, 0)
                    setNegativeText(android.R.string.cancel)
                    negativeAction = SelectServerAction(owner, 1)
                    show()
                }
            }

            else -> {
                owner.popupWindow?.dismiss()
            }
        }
    }
}
