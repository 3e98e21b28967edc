/*
 * Hosts the onboarding pager. onCreateView stores the binding. onViewCreated fills the pager with
 * four pages, links the tab indicator, and gives buttons Next, Back, Skip and Got It listener
 * indices 0 to 3. It also registers a page-change callback and finishes the activity on a login
 * event. onDestroyView unregisters that callback before dropping the binding, so binding is
 * non-null only between those two calls.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.LambdaOnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.login.ValueHolderObserver
import app.hilt.HiltFragment
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.databinding.OnboardingFragmentBinding
import javax.inject.Inject
import tracking.EventTrackingManager
import com.google.android.material.tabs.TabLayoutMediator

class OnboardingFragment : HiltFragment(R.layout.onboarding_fragment, 2) {

	@Inject
	lateinit var eventTrackingManager: EventTrackingManager
	/**
	 * Every binding!! in this class relies on being called between onCreateView and onDestroyView.
	 */
	var binding: OnboardingFragmentBinding? = null
	val viewModel: LoginViewModel by activityViewModels()

	lateinit var onPageChangeCallback: androidx.viewpager2.adapter.b_2
	var autoAdvance = true

	/**
	 * The names follow the page order built in onViewCreated. For example, pager item 2 yields
	 * "Be_On_time", and any index outside 0 to 3 yields an empty string.
	 */
	fun currentPageName(): String {
		val currentItem = binding!!.onboardingViewPager.currentItem

		return when (currentItem) {
			0 -> "Explore_The_Stores"
			1 -> "Its_A_Surprise"
			2 -> "Be_On_time"
			3 -> "Collect_And_Celebrate"
			else -> ""
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val newBinding = OnboardingFragmentBinding.inflate(inflater, container, false)
		binding = newBinding
		return newBinding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The callback must be unregistered while the pager is still reachable, before binding is
		// set to null. It also relies on onViewCreated having assigned onPageChangeCallback.
		binding!!.onboardingViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The list order must stay aligned with the index-to-name mapping in currentPageName.
		binding!!.onboardingViewPager.adapter = OnboardingAdapter(
			listOf(
				OnboardingItemData(
					"screen_01_onboarding_flow.json",
					getString(R.string.onboarding_explore_title),
					getString(R.string.onboarding_explore_body)
				),
				OnboardingItemData(
					"screen_02_onboarding_flow.json", getString(R.string.onboarding_ready_title), getString(R.string.onboarding_ready_body)
				),
				OnboardingItemData(
					"screen_03_onboarding_flow.json",
					getString(R.string.onboarding_reserve_title),
					getString(R.string.onboarding_reserve_body)
				),
				OnboardingItemData(
					"screen_04_onboarding_flow.json",
					getString(R.string.onboarding_collect_title),
					getString(R.string.onboarding_collect_body)
				)
			)
		)

		TabLayoutMediator(binding!!.onboardingTabLayout, binding!!.onboardingViewPager, d1.e_2(6)).attach()
		// These indices select the matching branches of OnboardingClickListener's when.
		binding!!.btnNext.setOnClickListener(OnboardingClickListener(this, 0))
		binding!!.btnBack.setOnClickListener(OnboardingClickListener(this, 1))
		binding!!.btnSkip.setOnClickListener(OnboardingClickListener(this, 2))
		binding!!.btnGotIt.setOnClickListener(OnboardingClickListener(this, 3))

		onPageChangeCallback = androidx.viewpager2.adapter.b_2(2, this)
		binding!!.run { onboardingViewPager }.registerOnPageChangeCallback(onPageChangeCallback)

		// Any emitted login event closes the hosting activity, which ends onboarding.
		viewModel.loginEvent.observe(viewLifecycleOwner, ValueHolderObserver { activity?.finish() })
		// Tying the back callback to viewLifecycleOwner removes it automatically when the view is
		// destroyed.
		activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, LambdaOnBackPressedCallback(13, this))
	}
}
