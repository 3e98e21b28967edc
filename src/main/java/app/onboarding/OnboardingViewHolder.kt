/*
 * Keeps the inflated page binding so the adapter can set views directly.
 */
package app.onboarding

import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.databinding.OnboardingViewBinding

class OnboardingViewHolder(
	val binding: OnboardingViewBinding
) : RecyclerView.ViewHolder(binding.root)
