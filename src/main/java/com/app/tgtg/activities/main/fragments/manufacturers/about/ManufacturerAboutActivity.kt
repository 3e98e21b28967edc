/*
 * Builds a screen of three swipeable pages: an AutoAdvanceFragment, an AboutQuizFragment and an
 * AboutFinalFragment, with a tab strip kept in step with the pager. Four controls each get an
 * AboutActionClickListener built from this activity and its own index. onCreate builds the
 * binding, then registers a page-change callback, and onDestroy unregisters that callback before
 * it drops the binding. A back-press callback is tied to this activity's lifecycle.
 */
package com.app.tgtg.activities.main.fragments.manufacturers.about

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.LambdaOnBackPressedCallback
import androidx.viewpager2.adapter.b_2
import com.app.tgtg.R
import app.obnedor.injection.ActivityInjector
import app.ui.about.AboutActionClickListener
import app.ui.about.AboutFinalFragment
import app.ui.about.AboutHost
import app.ui.about.AboutPagerAdapter
import app.ui.about.AboutQuizFragment
import app.ui.about.AutoAdvanceFragment
import app.databinding.TabsPagerBinding
import app.util.ViewUtils
import com.google.android.material.tabs.TabLayoutMediator as TabPageMediator
import androidx.core.content.ContextCompat

class ManufacturerAboutActivity : ActivityInjector(19), AboutHost {
    /**
     * Set in onCreate and cleared in onDestroy; the non-null assertions on it throw if they run
     * after it is cleared.
     */
    var binding: TabsPagerBinding? = null
    private var firstVisit = true
    /**
     * Assigned in onCreate and read in onDestroy, where reading it unassigned would throw.
     */
    private lateinit var onPageChangeCallback: b_2
    val toggles = Array(5) { false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabsPagerBinding.inflate(layoutInflater).apply {
            setContentView(root)
            ViewUtils.setBarsColor(this@ManufacturerAboutActivity.window, this@ManufacturerAboutActivity, R.color.neutral_10)
            setupContentLayout()

            // The order of adds sets the pager indices: 0 is AutoAdvanceFragment, 1 is
            // AboutQuizFragment and 2 is AboutFinalFragment.
            pager.adapter = AboutPagerAdapter(this@ManufacturerAboutActivity).apply {
                items.add(AutoAdvanceFragment())
                items.add(AboutQuizFragment())
                items.add(AboutFinalFragment())
            }

            pager.currentItem = 0
            // The empty configuration lambda gives the tabs no text or icon, so they only mark
            // position; attach() keeps the selected tab in step with swipes.
            TabPageMediator(tabLayout, pager) { _, _ -> }.attach()

            // The index selects which action each button triggers
            thirdButton.setOnClickListener(AboutActionClickListener(this@ManufacturerAboutActivity, 0))
            firstButton.setOnClickListener(AboutActionClickListener(this@ManufacturerAboutActivity, 1))
            closeIcon.setOnClickListener(AboutActionClickListener(this@ManufacturerAboutActivity, 2))
            secondButton.setOnClickListener(AboutActionClickListener(this@ManufacturerAboutActivity, 3))
        }

        // Registered only after the adapter and starting item are set on the pager.
        onPageChangeCallback = b_2(4, this)
        binding!!.pager.registerOnPageChangeCallback(onPageChangeCallback)

        // Passing this activity as lifecycle owner limits the callback to the activity's
        // lifecycle, and it is removed on destroy.
        onBackPressedDispatcher.addCallback(this, LambdaOnBackPressedCallback(18, this))

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect. Because
        // this runs after the earlier setBarsColor call, beige_10 is the status bar colour left in
        // place.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@ManufacturerAboutActivity, R.color.beige_10)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters before the binding is cleared, because the assertion needs the binding to
        // still be set.
        binding!!.pager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding = null
    }

    companion object {
        const val defaultValue: Int = 0
    }

}
