package com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiException
import app.evdebex.FavouriteWidgetRepository
import app.privacy.ExportUserAction
import com.app.tgtg.R
import holder.ValueHolder
import kotlinx.coroutines.launch
import repository.UserRepository

/**
 * The user's privacy requests (ACTION "SEND_DATA": mail me my data; "DELETE_ACCOUNT": delete my
 * account); outcomes arrive in ValueHolders: the export's in [successLiveData]/[errorLiveData],
 * the deletion's (DeleteAccountCoroutine) in [callStatus]/[errorCall].
 */
class PrivacyActionViewModel(
    val savedStateHandle: SavedStateHandle,
    repository: UserRepository,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
) : ViewModel() {

    val userRepository: UserRepository = repository

    val successLiveData = MutableLiveData<ValueHolder>()
    val errorLiveData = MutableLiveData<ValueHolder>()
    val callStatus = MutableLiveData<ValueHolder>()
    val errorCall = MutableLiveData<ValueHolder>()

    /** The address a user without a stored one typed for the export. */
    var emailUser: String? = null

    val preferences = LocalUserData()

    fun isDeleteAction(): Boolean = savedStateHandle.get<String>("ACTION") == "DELETE_ACCOUNT"

    fun exportUserData(context: Context) {
        val userId = userRepository.getUser().userId ?: return
        viewModelScope.launch { ExportUserAction(context, userId, this@PrivacyActionViewModel)() }
    }

    /** A failed request: the server's message when it sent one, else a generic one. */
    fun handleError(activity: Activity, error: Throwable) {
        val message = (error as? ApiException)?.message
        if (message.isNullOrEmpty()) {
            Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }

    /** What the device keeps of the signed-in user: gone with the account. */
    inner class LocalUserData {
        suspend fun clear() {
            userRepository.refreshSession()
            favouriteWidgetRepository.refreshWidgets()
        }
    }
}
