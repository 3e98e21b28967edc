/*
 * Abstract base fragment whose onActivityCreated is final and only calls through to Fragment, and
 * whose onCreateView returns Fragment's default view; each subclass must report its Destination
 * through getScreen.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.Destination

abstract class BaseActivityHost : Fragment() {

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /** The tab this fragment is; MainActivity tags the fragment with its name. */
    abstract fun getScreen(): Destination
}
