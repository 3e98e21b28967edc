// Hand-renamed name of androidx.compose.runtime.MutableState<Boolean> (a remembered on/off flag); passes through to it
package state

typealias ToggleState = androidx.compose.runtime.MutableState<Boolean>
