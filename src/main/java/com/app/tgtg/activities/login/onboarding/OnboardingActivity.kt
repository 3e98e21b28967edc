/*
 * Hosts OnboardingFragment in onboardingContainer. It adds the fragment only on a fresh start, so
 * a recreated activity keeps the one the system restored instead of stacking a second.
 */
package com.app.tgtg.activities.login.onboarding

import android.os.Bundle
import androidx.activity.viewModels
import app.obnedor.injection.ActivityInjector
import app.onboarding.OnboardingFragment
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel

/** The onboarding pages (OnboardingFragment), shown over the log-in screen on the first run. */
class OnboardingActivity : ActivityInjector(14) {

    /**
     * Scoped to this activity, so it is a different LoginViewModel from the log-in screen's.
     */
    val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.onboardingContainer, OnboardingFragment())
                .commit()
        }
    }
}
