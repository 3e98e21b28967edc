// The app's px-to-dp helper that the compiled Compose bodies reach as q3_2.N.
package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

/** [px] pixels in dp (the Dp's value) at the current density. */
@Composable
fun pxToDp(px: Int): Float = with(LocalDensity.current) { px.toDp().value }
