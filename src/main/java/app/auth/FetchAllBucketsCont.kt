// Facebook SDK's web dialog completion listener (com.facebook.internal.WebDialog.OnCompleteListener),
// the auth dialog builder's client, under the name the tree gives it.
package app.auth

typealias FetchAllBucketsCont = com.facebook.internal.WebDialog.OnCompleteListener
