// R8 short names of androidx.work.impl.model.WorkSpec's id and generation, used by app/data/AppUtils.kt (WorkSpec.generationalId); passes through to them
package app.data

import androidx.work.impl.model.WorkSpec

val WorkSpec.a: String get() = id
val WorkSpec.t: Int get() = generation
