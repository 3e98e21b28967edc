package com.app.tgtg.activities.tabmepage.impact.moneysaved

import android.os.Bundle
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import app.common.LoadingController
import app.databinding.MoneySavedBinding
import app.obnedor.injection.ActivityInjector
import app.refund.DialogPositiveAction
import app.telvarex.ContactUsTopicAction
import app.telvarex.TelvaRexAdapter
import app.telvarex.TelvaRexClickListener
import app.telvarex.TelvaRexObserver
import app.ui.TimeUtil
import com.app.tgtg.R
import holder.EventObserver

/**
 * Money saved ("TelvaRex"): the user's total and one card per month; the arrows on a card step
 * through the months and the title shows the month on screen.
 */
class MoneySavedActivity : ActivityInjector(29), ContactUsTopicAction {
    lateinit var binding: MoneySavedBinding
    val viewModel: MoneySavedViewModel by viewModels()
    val adapter = TelvaRexAdapter(this)
    // Created on first use, over this activity (DialogPositiveAction kind 1).
    private val loadingController by lazy(DialogPositiveAction(1, this))

    fun loadingController(): LoadingController = loadingController as LoadingController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MoneySavedBinding.inflate(layoutInflater)
        setContentView(binding.root())
        binding.backButton.setOnClickListener(TelvaRexClickListener(this, 0))
        binding.actionButton.setOnClickListener(TelvaRexClickListener(this, 1))
        binding.recyclerView.adapter = adapter
        // One month card at a time, so scrolling settles on a month.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)

        viewModel.telvaRex.observe(this, EventObserver { TelvaRexObserver(this, 0).invoke(it) })
        viewModel.loading.observe(this) { TelvaRexObserver(this, 1).invoke(it) }
        viewModel.error.observe(this, EventObserver { TelvaRexObserver(this, 2).invoke(it) })
        onBackPressedDispatcher.addCallback(this, LambdaOnBackPressedCallback(27, this))
        viewModel.fetchTelvaRex()
    }

    /** Shows the month of the card at [position] in the title. */
    override fun selectMonth(position: Int) {
        val month = adapter.items[position]
        binding.titleView.text = getString(R.string.money_saved_month_title, TimeUtil.formatMonthYear(month.month, month.year))
    }
}
