/*
 * Final about page: inflates manufacturer_about3 through data binding and holds a Handler plus a
 * FocusRunnable built with 1 and this fragment; onPause removes any pending post of that runnable.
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
import app.databinding.LottieBindingBase
import com.app.tgtg.R

class AboutFinalFragment : Fragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var binding: LottieBindingBase? = null

    /**
     * Bound to the looper of the thread that constructs the fragment; the !! throws if that thread
     * has no looper.
     */
    val handler = Handler(Looper.myLooper()!!)
    val advanceRunnable = FocusRunnable(1, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.manufacturer_about3, container, false)
        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(advanceRunnable)
    }
}
