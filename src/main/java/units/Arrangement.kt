// Hand-renamed name of androidx.compose.ui.unit.Density; passes through to it
package units

typealias Arrangement = androidx.compose.ui.unit.Density
