/*
 * Serves two observations with one class, chosen by observeType. Type 0 receives the item list and
 * switches between the list and the empty view. Any other type receives a numeric screen state and
 * updates the toolbar button and the adapter's mode. The list branch posts a state value to
 * viewModel.state: 2 when the list is empty, 0 otherwise.
 */
package app.solbenia

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.customview.TGTGLoadingView
import databinding.HiddenStoresBinding

/**
 * Reacts to changes in hidden store items and view state.
 */
class SolbeNiaObserver(
    private val binding: HiddenStoresBinding,
    private val activity: HiddenStoresActivity,
    private val observeType: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (observeType) {
            0 -> {
                // An empty list shows and plays the empty animation and posts state 2. A non-empty
                // list replaces the adapter's items wholesale and posts state 0. This branch does
                // not notify the adapter itself, and postValue delivers the new state later on the
                // main thread.
                val items = value as List<Item>
                if (items.isEmpty()) {
                    binding.emptyAnimation.setVisibility(View.VISIBLE)
                    binding.emptyText.setVisibility(View.VISIBLE)
                    binding.recyclerView.setVisibility(View.GONE)
                    binding.emptyAnimation.playAnimation()
                    activity.viewModel.state.postValue(2)
                } else {
                    val adapter = activity.adapter
                    adapter.items.apply {
                        clear()
                        addAll(items)
                    }
                    binding.emptyAnimation.setVisibility(View.GONE)
                    binding.emptyText.setVisibility(View.GONE)
                    val rv = binding.recyclerView
                    rv.setAlpha(1.0f)
                    rv.setVisibility(View.VISIBLE)
                    activity.viewModel.state.postValue(0)
                }
            }
            else -> {
                // The value must be a Number. The loading view is hidden for every state. State 0
                // shows the edit button, 1 shows the save button, and 2 hides both the button and
                // the list. The adapter then takes the mode and rebinds every row, so each row
                // reapplies it through setMode.
                val mode = (value as Number).toInt()
                binding.loadingView.setVisibility(View.GONE)
                when (mode) {
                    0 -> {
                        binding.toolbar.actionButton.apply {
                            setImageResource(R.drawable.ic_pen_light_icon)
                            setContentDescription(activity.getString(R.string.hidden_store_voice_over_edit))
                            setVisibility(View.VISIBLE)
                        }
                    }
                    1 -> {
                        binding.toolbar.actionButton.apply {
                            setImageResource(R.drawable.ic_done)
                            setContentDescription(activity.getString(R.string.hidden_store_voice_over_save))
                            setVisibility(View.VISIBLE)
                        }
                    }
                    2 -> {
                        binding.toolbar.actionButton.setVisibility(View.GONE)
                        binding.recyclerView.setVisibility(View.GONE)
                    }
                }
                val adapter = activity.adapter
                adapter.mode = mode
                adapter.notifyDataSetChanged()
            }
        }
    }
}
