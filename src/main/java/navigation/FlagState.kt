package navigation

import androidx.lifecycle.MutableLiveData

/** A yes/no state a screen watches; [update] changes it from any thread and tells the watchers. */
class FlagState(initial: Boolean) : MutableLiveData<Boolean>(initial) {
    fun update(value: Boolean) = postValue(value)
}
