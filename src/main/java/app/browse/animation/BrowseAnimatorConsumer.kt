package app.browse.animation

import android.animation.Animator
import android.view.View
import j3.ResultConsumer

class BrowseAnimatorConsumer(
    private val owner: BrowseMapFragment,
    private val kind: Int,
) : ResultConsumer {
    /**
     * One listener class serves several animations; kind picks the branch, and any kind outside 0
     * to 5 un-hides the list.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if o is not an Animator, even though the value is
                // otherwise unused.
                val it = o as Animator
                val i = BrowseMapFragment.INITIAL_STATE
                // Hides the list, then resets its alpha to 1 so the next fade-in starts from a
                // visible value.
                owner.binding!!.recyclerView.visibility = View.GONE
                owner.binding!!.recyclerView.alpha = 1.0f
                owner.isLocationFetching = false
                owner.browseViewModel.listHidden.update(true)


            }
            1 -> {
                val it = o as Animator
                val i = BrowseMapFragment.INITIAL_STATE
                owner.clusterRenderer?.cancelAnimation()
            }
            2 -> {
                val it = o as Animator
                val i = BrowseMapFragment.INITIAL_STATE
                // Alpha drops to 0 before the layout is shown so it appears without a flash before
                // fading in.
                owner.binding!!.linearLayout.alpha = 0.0f
                owner.binding!!.linearLayout.visibility = View.VISIBLE

            }
            3 -> {
                val it = o as Animator
                val i = BrowseMapFragment.INITIAL_STATE
                // Alpha is restored to 1 while the layout is hidden, ready for the next show.
                owner.binding!!.linearLayout.alpha = 1.0f
                owner.binding!!.linearLayout.visibility = View.GONE
            }
            4 -> {
                val it = o as Animator
                val i = BrowseMapFragment.INITIAL_STATE
                owner.binding!!.locationLayout.alpha = 0.0f
                owner.binding!!.locationLayout.visibility = View.VISIBLE

            }
            5 -> {
                val it = o as Animator
                owner.binding!!.recyclerView.alpha = 0.0f
                owner.binding!!.recyclerView.visibility = View.VISIBLE
            }
            else -> {
                val it = o as Animator
                val i = BrowseMapFragment.INITIAL_STATE
                owner.browseViewModel.listHidden.update(false)
            }
        }
    }

}
