// Facebook SDK's web dialog (com.facebook.internal.WebDialog), which its spinner's cancel listener
// cancels, under the name the tree gives it.
package app.auth

typealias AnalyticsImpl = com.facebook.internal.WebDialog
