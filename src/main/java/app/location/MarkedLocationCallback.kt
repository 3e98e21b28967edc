/*
 * Holds a latitude so that setting it on the owner's crashed view can be deferred and passed
 * around as a function; the mode 0 branch and the other branch do the same thing, and invoke
 * simply calls setLatitude.
 */
package app.location

class MarkedLocationCallback(
    private val owner: LocationPickerView,
    private val latitude: Double,
    private val mode:Int
) : () -> Unit {
    fun setLatitude() {
        when(mode)
        {
            0->{
                owner.binding.crashed.setLatitude(latitude)
            }

            else->
            {
                owner.binding.crashed.setLatitude(latitude)
            }
        }
    }
    override fun invoke() {
        when(mode)
        {
            0->{
               setLatitude()
            }

            else->
            {
                setLatitude()
            }
        }
    }
}
