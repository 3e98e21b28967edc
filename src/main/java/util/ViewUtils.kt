// The phone prompt's name for the app's view helpers (app.util.ViewUtils, the fullest of them); passes through to it.
package util

typealias ViewUtils = app.util.ViewUtils
