package com.app.tgtg.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.common.SearchAndFilterHiltLayout
import app.listeners.email.EditorActionListener
import app.obnedor.actions.ActionLambda
import app.ui.FeatureVariantProvider
import com.google.android.gms.internal.measurement.setSafeClickListener
import search.SearchAndFilterBinding
import tracking.EventTrackingManager

/**
 * The search field and filter box above the discover and browse lists. A search runs from the
 * keyboard's search action (EditorActionListener kind 4); the clear control empties the field
 * (ActionLambda kind 14) and calls the cancel listener; the filter box is activated while filters
 * are set. Expanded means the field is in use: focused, with its clear control.
 */
class SearchAndFilterView(context: Context, attrs: AttributeSet?) :
    SearchAndFilterHiltLayout(context, attrs, 0, 0) {

    // Set by SearchAndFilterHiltLayout's injection while the view is constructed.
    lateinit var eventTrackingManager: EventTrackingManager
    lateinit var injectedDependency: FeatureVariantProvider

    val binding: SearchAndFilterBinding = SearchAndFilterBinding.inflate(LayoutInflater.from(context), this)
    val searchBox: EditText get() = binding.searchText
    val filterBox: View get() = binding.filterBox
    val searchView: View get() = binding.searchView

    private var onSearch: ((String) -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    init {
        binding.searchText.setOnEditorActionListener(EditorActionListener(4, this))
        binding.searchText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) setExpanded(true, false) }
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.clearLayout.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        binding.clearLayout.setSafeClickListener {
            ActionLambda(this, 14, binding).invoke(it)
            onCancel?.invoke()
        }
    }

    fun setOnSearchListener(listener: (String) -> Unit) {
        onSearch = listener
    }

    fun setOnFilterListener(listener: () -> Unit) {
        binding.filterBox.setSafeClickListener { listener() }
    }

    fun setOnCancelListener(listener: () -> Unit) {
        onCancel = listener
    }

    fun setFilterActive(active: Boolean) {
        binding.filterBox.isActivated = active
    }

    /** Shows the "sold out" chip while sold-out bags are shown; animated, it fades in. */
    fun setSoldOutVisible(visible: Boolean, animate: Boolean) {
        val chip = binding.soldOutChip
        chip.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible && animate) {
            chip.alpha = 0f
            chip.animate().alpha(1f).start()
        }
    }

    /** Collapsing leaves the field and hides the keyboard; the text stays for the caller to clear. */
    fun setExpanded(expanded: Boolean, animate: Boolean) {
        val clear = binding.clearLayout
        clear.visibility = if (expanded && binding.searchText.text.isNotEmpty()) View.VISIBLE else View.GONE
        if (animate) {
            clear.alpha = 0f
            clear.animate().alpha(1f).start()
        }
        if (!expanded) {
            binding.searchText.clearFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    fun updateSearchState(expanded: Boolean, animate: Boolean) = setExpanded(expanded, animate)

    fun setSearchActive(expanded: Boolean, animate: Boolean) = setExpanded(expanded, animate)

    companion object {
        /** The keyboard's search action runs the search with the field's text and collapses the field. */
        fun handleEditorAction(view: SearchAndFilterView, actionId: Int): Boolean {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
            view.onSearch?.invoke(view.binding.searchText.text.toString())
            view.setExpanded(false, false)
            return true
        }
    }
}
