/*
 * First about page: inflates manufacturer_about1 through data binding and, one second after each
 * resume, runs a FocusRunnable built with 0 and this fragment on a handler; pausing removes a
 * pending run, so leaving within that second stops it.
 */
package app.ui.about

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractAnimationBinding
import com.app.tgtg.R

class AutoAdvanceFragment : Fragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var binding: AbstractAnimationBinding? = null

    val handler = Handler(Looper.myLooper()!!)
    val advanceRunnable = FocusRunnable(0, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.manufacturer_about1, container, false)
        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(advanceRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Posted again on every resume, so coming back to the page restarts the one-second wait.
        handler.postDelayed(advanceRunnable, 1000)
    }
}
