/*
 * Hosts the rating screens. It inflates a layout whose fragment container holds a navigation host,
 * then gives the status bar its own colour and light appearance before setting up the content
 * layout.
 */
package com.app.tgtg.activities.rating

import android.os.Bundle
import android.view.WindowManager
import androidx.navigation.fragment.NavHostFragment
import app.obnedor.injection.ActivityInjector
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.app.tgtg.R

class RatingActivity : ActivityInjector(23) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        navHostFragment.navController

        window.apply {
            // The system bar background flag must be set and translucent status cleared, or the
            // statusBarColor set below is not drawn.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ResourcesCompat.getColor(resources, R.color.color_transparent_white_0, null)
            // A light appearance makes the status bar icons dark, so they stay visible over the
            // light colour set just above.
            with(WindowInsetsControllerCompat(this, decorView)) { isAppearanceLightStatusBars = true }
        }

        setupContentLayout()
    }
}
