package com.app.tgtg.activities.charity

import android.os.Bundle
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.viewModels
import app.charity.CharityDocumentsObserver
import app.databinding.CharityDocumentsBinding
import app.obnedor.callbacks.SwitchingLambda
import app.obnedor.injection.ActivityInjector
import com.google.android.gms.internal.measurement.setSafeClickListener

/**
 * A charity order's downloaded document (intent extras URL, TYPE, ORDER_ID), shown when no app on
 * the device opens it: the first page, rendered by CharityDocumentsViewModel.
 */
class CharityDocumentsActivity : ActivityInjector(1) {

    val viewModel: CharityDocumentsViewModel by viewModels()
    lateinit var binding: CharityDocumentsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CharityDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupContentLayout()

        onBackPressedDispatcher.addCallback(this, LambdaOnBackPressedCallback(5, this))
        binding.ivBack.setSafeClickListener(SwitchingLambda(18, this)::invoke)

        viewModel.bitmap.observe(this, CharityDocumentsObserver(this, 0))
        viewModel.error.observe(this, CharityDocumentsObserver(this, 1))
        viewModel.loadDocument()
    }
}
