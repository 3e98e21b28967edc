package com.app.tgtg.activities.demographics

import android.os.Bundle
import app.obnedor.injection.ActivityInjector
import com.app.tgtg.R

/**
 * The demographics survey opened from the main screen's complete-profile prompt: a navigation host
 * with the question pager (DemographicsQuestionsFragment), which moves on to the thanks page
 * (DemographicsThanksFragment) after the last answer.
 */
class DemographicsActivity : ActivityInjector(3) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demographics)
        setupContentLayout()
    }
}
