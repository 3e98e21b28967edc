/*
 * A function object that builds a LocationPicker for the given Context.
 */
package app.location

import android.content.Context

object LocationPickerFactory : (Context) -> LocationPicker {
    override operator fun invoke(context: Context): LocationPicker = LocationPicker(context = context)
}
