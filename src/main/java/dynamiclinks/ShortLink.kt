package dynamiclinks

/** Firebase Dynamic Links' short link, under the name the invite-friends share (`ActionLambda` 13) uses. */
typealias ShortLink = com.google.firebase.dynamiclinks.ShortDynamicLink
