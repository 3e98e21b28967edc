package discover

/**
 * The discover bucket whose click opens a web address (`ActionLambda` kind 4, the url as
 * argument): the careers card, which opens the app settings' careers page.
 */
typealias UrlBucketView = app.discover.cards.CareersCardView
