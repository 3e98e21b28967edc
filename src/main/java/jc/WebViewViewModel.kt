package jc

import androidx.lifecycle.ViewModel

/** What the web view screen shows: the page, and the toolbar title as a resource or as text. */
class WebViewViewModel : ViewModel() {
    var url: String? = null
    var title: Int = 0
    var destination: String? = null
    var stringTitle: String? = null
}
