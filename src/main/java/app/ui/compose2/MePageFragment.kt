/*
 * Passes a title resource, an enabled flag and a click callback straight to w4_2.P.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.w4_2

@Composable
fun MePageFragment(titleRes: Int, enabled: Boolean, onClick: () -> Unit) = w4_2.P(titleRes, enabled, onClick)
