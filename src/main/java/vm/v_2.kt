// R8 short name of kotlin.collections.ArraysKt; passes through to it (z: filterNotNull, as the
// 3DS2 ABI collectors app/device/Abi32Source.kt, Abi64Source.kt call it on Build's ABI arrays)
package vm

object v_2 {
    @JvmStatic
    fun <T : Any> z(array: Array<out T?>): List<T> = array.filterNotNull()
}
