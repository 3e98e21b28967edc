/*
 * Shows the stores the user unlocked with a code, with a field for unlocking another store and an
 * edit mode for deleting. The toolbar action button switches the view model's state between list
 * (0) and editing (1), and SolbeNiaObserver instances bind both the store items and the state to
 * the screen. Unlock results go to one CallbackDispatcher. Navigation requests that are
 * ActivityLaunchRequests start activities. The loading view is shown before the first reload, and
 * showError hides it.
 */
package com.app.tgtg.activities.tabmepage.settings.hiddenstores

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activities.injection.ActivityInjector
import app.listeners.email.EditorActionListener
import app.network2.CallbackDispatcher
import app.obnedor.actions.ActionLambda
import app.privacy.BackPressCallback
import app.solbenia.SolbeNiaActionConsumer
import app.solbenia.SolbeNiaAdapter
import app.solbenia.SolbeNiaObserver
import com.app.tgtg.R
import databinding.HiddenStoresBinding
import id.ActivityLaunchRequest

/**
 * The stores the user unlocked with a code: a field to unlock another one, and the list, which an
 * edit mode turns into delete buttons.
 */
class HiddenStoresActivity : ActivityInjector(9) {
    val viewModel: HiddenStoresViewModel by viewModels()
    lateinit var binding: HiddenStoresBinding
    lateinit var adapter: SolbeNiaAdapter
    private val backPressedCallback = BackPressCallback(7, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HiddenStoresBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding.toolbar.titleView.setText(R.string.hidden_stores_title)
        binding.toolbar.backButton.setOnClickListener { SolbeNiaActionConsumer(this, 2).accept(null) }
        // The action button switches between showing the list and editing it.
        binding.toolbar.actionButton.setOnClickListener {
            // Any value other than 1 switches to editing, including null before the first set and
            // the empty state 2.
            viewModel.state.value = if (viewModel.state.value == 1) 0 else 1
        }

        adapter = SolbeNiaAdapter(this)
        adapter.onShowConsumer = SolbeNiaActionConsumer(this, 1)
        // Showing a store and deleting it go to consumers on this activity with modes 1 and 0.
        adapter.onDeleteConsumer = SolbeNiaActionConsumer(this, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.unlockButton.setOnClickListener(ActionLambda(this, 8, binding)::onClick)
        binding.codeInput.setOnEditorActionListener(EditorActionListener(2, binding))

        viewModel.storeItems.observe(this, SolbeNiaObserver(binding, this, 0))
        viewModel.state.observe(this, SolbeNiaObserver(binding, this, 1))
        // This dispatcher is created once and used for every unlock result.
        val unlockResult = CallbackDispatcher(27, this)
        viewModel.unlockResult.observe(this) { unlockResult.invoke(it) }
        // Requests of any other type are ignored.
        viewModel.navigation.observe(this) { request ->
            if (request is ActivityLaunchRequest) {
                startActivity(request.createIntent(this))
            }
        }

        // The loading view is made visible before reload starts the fetch.
        binding.loadingView.visibility = View.VISIBLE
        viewModel.reload()
        setupContentLayout()
    }

    /** Shows why unlocking did not work, and ends the loading state. */
    fun showError(messageRes: Int) {
        // The loading view is hidden before the message shows, so a failed unlock does not leave
        // the screen stuck on loading.
        binding.loadingView.visibility = View.GONE
        Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
