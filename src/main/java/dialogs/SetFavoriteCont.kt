package dialogs

/**
 * What the app's web view (com.app.tgtg.customview.WebView.setLoadingCallback) is told its page
 * loading through; the web view keeps none, so it has no members here.
 */
interface SetFavoriteCont
