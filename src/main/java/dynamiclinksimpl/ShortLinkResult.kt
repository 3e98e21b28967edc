package dynamiclinksimpl

/** Firebase Dynamic Links' short link result, under the name the invite-friends share (`ActionLambda` 13) uses. */
typealias ShortLinkResult = com.google.firebase.dynamiclinks.internal.ShortDynamicLinkImpl
