/*
 * Shows the settings menu. It inflates settings_menu into a ProfileMenuBinding, sets up the
 * toolbar and hands each menu row to a SettingsClickListener with its own mode number, 0 to 4. The
 * version line shows the installed versionName, and outside production a ServerPickerPopup is
 * attached to that line. The view model's progress value drives a loading overlay over the root
 * view.
 */
package com.app.tgtg.activities.tabmepage.settings

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.activities.injection.ActivityInjector
import app.api2.ProductionCheck
import app.common.LoadingController
import app.common.ServerPickerPopup
import app.databinding.ProfileMenuBinding
import app.privacy.BackPressCallback
import app.settings.SettingsClickListener
import com.app.tgtg.R

/**
 * The settings menu: profile, payment methods, notifications, unlocked stores and logging out.
 * Outside production the version line opens the server picker.
 */
class SettingsActivity : ActivityInjector(5) {
    val viewModel: SettingsViewModel by viewModels()
    lateinit var binding: ProfileMenuBinding
    /**
     * The callback is added in onCreate and removed in onDestroy, so it stays tied to this
     * activity's lifetime.
     */
    private val backPressedCallback = BackPressCallback(3, this)
    private val loadingController by lazy { LoadingController(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any of the listeners below touch
        // it.
        binding = ProfileMenuBinding(layoutInflater.inflate(R.layout.settings_menu, null, false))
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding.toolbar.titleView.setText(R.string.settings_title)
        binding.toolbar.actionButton.visibility = View.GONE
        binding.toolbar.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Each row gets its own listener object; the number picks which screen or action that
        // listener handles.
        binding.miMyProfile.setOnClickListener(SettingsClickListener(this, 0)::invoke)
        binding.miPaymentMethods.setOnClickListener(SettingsClickListener(this, 1)::invoke)
        binding.miNotificationSettings.setOnClickListener(SettingsClickListener(this, 2)::invoke)
        binding.miUnlockedStores.setOnClickListener(SettingsClickListener(this, 3)::invoke)
        binding.miLogout.setOnClickListener(SettingsClickListener(this, 4)::invoke)

        val version = packageManager.getPackageInfo(packageName, 0).versionName
        binding.tvVersion.text = getString(R.string.settings_version, version)
        if (!ProductionCheck.isProduction()) {
            ServerPickerPopup(this, binding.tvVersion)
        }

        // Only true shows the overlay; false and null both dismiss it.
        viewModel.progress.observe(this) { inProgress ->
            if (inProgress == true) loadingController.show(binding.root) else loadingController.dismissLoading()
        }
        setupContentLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }
}
