/*
 * Produces values on demand from one class whose integer id decides the result, so each companion
 * instance works as a zero-argument function. invoke returns Unit for some ids. For the others it
 * builds a new MutableLiveData, EventLiveData, empty ArrayList or Handler on every call. The
 * coroutines in this package pass Factory0 and Factory1 to ErrorWithAction.
 */
package browse

import android.os.Handler

import androidx.lifecycle.MutableLiveData

import id.EventLiveData

import kotlin.jvm.internal.Lambda

/**
 * Shared lazy value factory; [id] selects what [invoke] produces.
 */
class LazyInitializer(@JvmField val id: Int) : Lambda<Any>(0), () -> Any {

    /**
     * Each call returns a new, empty MutableLiveData; nothing is cached.
     */
    fun newLiveData(): MutableLiveData<Any?> = MutableLiveData()

    fun newTracker(): EventLiveData<Any?> = EventLiveData()

    /**
     * The id is read on every call, so one instance always yields the same kind of value but never
     * the same object: invoking Factory2 twice gives two separate MutableLiveData.
     */
    override operator fun invoke(): Any {
        return when (id) {
            0 -> Unit
            1 -> Unit
            2 -> newLiveData()
            3 -> newLiveData()
            4 -> newLiveData()
            5 -> newLiveData()
            6 -> newLiveData()
            7 -> Unit
            8 -> Unit
            9 -> newLiveData()
            10 -> newLiveData()
            11 -> newLiveData()
            12 -> newLiveData()
            13 -> ArrayList<Any>()
            // Handler() with no arguments binds to the calling thread's Looper, so this case must
            // run on a thread that has one.
            14 -> Handler()
            15 -> Unit
            16 -> newTracker()
            17 -> newTracker()
            18 -> newTracker()
            19 -> newTracker()
            20 -> newTracker()
            21 -> newTracker()
            22 -> newTracker()
            23 -> newTracker()
            24 -> newTracker()
            25 -> newTracker()
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> newLiveData()
        }
    }

    /**
     * One shared instance for each id from 0 to 29; FactoryN holds id N.
     */
    companion object {
        @JvmField val Factory0 = LazyInitializer(0)
        @JvmField val Factory1 = LazyInitializer(1)
        @JvmField val Factory2 = LazyInitializer(2)
        @JvmField val Factory3 = LazyInitializer(3)
        @JvmField val Factory4 = LazyInitializer(4)
        @JvmField val Factory5 = LazyInitializer(5)
        @JvmField val Factory6 = LazyInitializer(6)
        @JvmField val Factory7 = LazyInitializer(7)
        @JvmField val Factory8 = LazyInitializer(8)
        @JvmField val Factory9 = LazyInitializer(9)
        @JvmField val Factory10 = LazyInitializer(10)
        @JvmField val Factory11 = LazyInitializer(11)
        @JvmField val Factory12 = LazyInitializer(12)
        @JvmField val Factory13 = LazyInitializer(13)
        @JvmField val Factory14 = LazyInitializer(14)
        @JvmField val Factory15 = LazyInitializer(15)
        @JvmField val Factory16 = LazyInitializer(16)
        @JvmField val Factory17 = LazyInitializer(17)
        @JvmField val Factory18 = LazyInitializer(18)
        @JvmField val Factory19 = LazyInitializer(19)
        @JvmField val Factory20 = LazyInitializer(20)
        @JvmField val Factory21 = LazyInitializer(21)
        @JvmField val Factory22 = LazyInitializer(22)
        @JvmField val Factory23 = LazyInitializer(23)
        @JvmField val Factory24 = LazyInitializer(24)
        @JvmField val Factory25 = LazyInitializer(25)
        @JvmField val Factory26 = LazyInitializer(26)
        @JvmField val Factory27 = LazyInitializer(27)
        @JvmField val Factory28 = LazyInitializer(28)
        @JvmField val Factory29 = LazyInitializer(29)
    }
}
