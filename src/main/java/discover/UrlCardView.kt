package discover

/**
 * The discover card whose button opens a web address (`ActionLambda` kind 6, the url as argument):
 * the "not live here" card's Instagram link (the same click `ViewActionHandler` kind 6 serves).
 */
typealias UrlCardView = app.discover.cards.NotLiveHereCardView
