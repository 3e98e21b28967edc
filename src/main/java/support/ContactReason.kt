package support

/** The contact reasons under the name the store suggestion form imports. */
typealias ContactReason = app.support.ContactUsReason
