/*
 * Hosts a NavHostFragment from activity_badges, colours the status bar, and adds a back-press
 * callback after the content layout is set up.
 */
package com.app.tgtg.activities.badges

import android.os.Bundle
import androidx.activity.LambdaOnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import app.obnedor.injection.ActivityInjector
import app.util.ViewUtils
import com.app.tgtg.R

class BadgesActivity : ActivityInjector(0) {

    val backPressedCallback = LambdaOnBackPressedCallback(4, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        ViewUtils.setStatusBarColor(window, this, R.color.blue_30)
        setContentView(R.layout.activity_badges)

        // The cast throws if fragment_container is missing or holds another fragment type.
        val hostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment

        hostFragment.navController
        setupContentLayout()
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }
}
