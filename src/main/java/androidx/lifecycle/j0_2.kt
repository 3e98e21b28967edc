package androidx.lifecycle

/**
 * MutableLiveData under the release build's short name, as the generated bindings reach it
 * (TrackingConsentBinding3): d() is getValue().
 */
open class j0_2<T> : MutableLiveData<T>() {
    fun d(): T? = value
}
