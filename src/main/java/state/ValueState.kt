// A Compose state read by value only (the thanks pages' animated values, app.thanks.actions.ThanksFloatSupplier)
package state

typealias ValueState = androidx.compose.runtime.State<*>
