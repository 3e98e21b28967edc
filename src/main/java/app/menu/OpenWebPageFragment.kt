/*
 * Shows a web page in a fragment whose whole view is a WebView. buildArgs packs the address and a
 * title resource, and onCreateView and onViewCreated read them back from the arguments.
 */
package app.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** A web page shown in the app (the me page's blog): the address and title come from buildArgs. */
class OpenWebPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            // With a plain WebViewClient, links followed in the page open in this view instead of
            // a browser app.
            webViewClient = WebViewClient()
            loadUrl(requireArguments().getString(ARG_URL).orEmpty())
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(requireArguments().getInt(ARG_TITLE))
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"

        /**
         * This bundle must be set as the fragment's arguments before it is shown, because
         * requireArguments throws when there are none.
         */
        fun buildArgs(url: String, @StringRes titleRes: Int): Bundle = bundleOf(ARG_URL to url, ARG_TITLE to titleRes)
    }
}
