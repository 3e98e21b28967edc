// R8 short name of com.facebook.internal.instrument.InstrumentData's file constructor (private
// there: InstrumentData.Builder.load makes it); passes through to it.
package instrument

import com.facebook.internal.instrument.InstrumentData
import java.io.File

/** InstrumentData.Builder.load: the report stored in [file]. */
fun InstrumentData(file: File): InstrumentData = InstrumentData.Builder.load(file)

/** InstrumentData.isValid: whether the report holds what its kind needs. */
fun InstrumentData.isValid(): Boolean = isValid
