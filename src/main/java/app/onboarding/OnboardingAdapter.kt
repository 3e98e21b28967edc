/*
 * Supplies a fixed list of onboarding pages to a RecyclerView-based pager. Each holder inflates
 * one page binding, and binding a position copies that item's animation file, title and body into
 * the views.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.databinding.OnboardingViewBinding

class OnboardingAdapter(val onboardingList: List<OnboardingItemData>) : RecyclerView.Adapter<OnboardingViewHolder>() {

    override fun getItemCount() =
        onboardingList.size

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        val item2 = onboardingList[position]
        val binding2 = holder.binding

        // Positions run from 0 to size - 1, so indexing the list directly cannot go out of range
        // for positions RecyclerView hands in.
        binding2.lottieAnimationView.setAnimation(item2.animationFile)
        binding2.tvTitle.text = item2.title
        binding2.tvBody.text = item2.body
    }

    /**
     * attachToParent is false because RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OnboardingViewHolder(OnboardingViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
