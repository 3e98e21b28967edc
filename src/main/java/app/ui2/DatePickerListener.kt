/*
 * Turns a date picked in a DatePickerDialog into two strings held in Compose state, one formatted
 * for display and one for sending.
 */
package app.ui2

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Calendar

class DatePickerListener(

    val dateFormat: SimpleDateFormat,

    val dateFormatToSend: SimpleDateFormat,

    val selectedDateText: MutableState<String>,

    val selectedDateToSend: MutableState<String>
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // month is zero-based, as Calendar expects, and the time of day stays the current time
        // because only the date fields are set.
        calendar.set(year, month, dayOfMonth)
        selectedDateText.value = dateFormat.format(calendar.time)
        selectedDateToSend.value = dateFormatToSend.format(calendar.time)
    }
}
