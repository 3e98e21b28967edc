/*
 * Drives the post-purchase phone number prompt, with its results and button taps passed to
 * DrareFenResultHandler and DrareFenClickListener. onViewCreated wires the fragment-scoped
 * DrareFenViewModel's two LiveData streams, pre-fills the country code from user settings and
 * hides the header, buttons, input and footer. It then reveals them in a fixed order. Both text
 * fields stay unfocusable until the last animation stage, so the user cannot type before the
 * inputs are visible. Back presses are swallowed for as long as the fragment is attached.
 */
package com.app.tgtg.activities.postpurchase.phone

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import com.google.android.gms.internal.measurement.ViewExtensions
import databinding.PostPurchasePhonePromptViewBinding
import drarefen.DrareFenClickListener
import drarefen.DrareFenResultHandler
import app.hilt.HiltFragment
import com.app.tgtg.model.remote.UserData
import util.SimpleAnimatorListener
import util.SimpleTextWatcher

class DrareFenFragment : HiltFragment(9) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access is only valid
     * while the view exists.
     */
    var binding: PostPurchasePhonePromptViewBinding? = null

    // Keeps the phone number text watcher from being added more than once
    private var isTextWatcherAttached = false

    /**
     * The PostPurchaseViewModel is scoped to the activity, so this fragment shares one instance
     * with the other post-purchase fragments.
     */
    val viewModelLazy = activityViewModels<PostPurchaseViewModel>()
    val postPurchaseViewModel: PostPurchaseViewModel by viewModelLazy
    /**
     * The DrareFenViewModel is scoped to this fragment alone, unlike the shared
     * PostPurchaseViewModel.
     */
    val drareFenViewModel: DrareFenViewModel by viewModels()

    /**
     * The callback is enabled and its body is empty, so it consumes back presses and nothing
     * happens.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so back presses are blocked only while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PostPurchasePhonePromptViewBinding.inflate(layoutInflater)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val user = savedInstanceState?.getParcelable<UserData>("entryUser")

        // Each stream gets its own handler, tagged 0 for primaryState and 1 for secondaryState,
        // built fresh for every emitted value.
        ViewExtensions.observe(drareFenViewModel.primaryState, this) {
            DrareFenResultHandler(this, 0)(it)
        }

        ViewExtensions.observe(drareFenViewModel.secondaryState, this) {
            DrareFenResultHandler(this, 1)(it)
        }

        // The !! makes a missing phoneCountryCodeSuggestion throw here, before any view is set up,
        // so settings must already hold a suggestion.
        val countryCode = drareFenViewModel.userRepository.getUserSettings().phoneCountryCodeSuggestion!!

        binding!!.let {
            it.etCountryCode.setText(countryCode)

            // The continue and skip taps go through the same DrareFenClickListener type, told
            // apart only by the tag 0 or 1.
            it.btnContinue.setOnClickListener {
                DrareFenClickListener(this, 0).onClick(it)
            }
            it.btnSkip.setOnClickListener {
                DrareFenClickListener(this, 1).onClick(it)
            }

            // Search and Done are reported as handled, which stops the keyboard's default action
            // for them. Other actions return false and fall through.
            it.etPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        true
                    }

                    EditorInfo.IME_ACTION_DONE -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
            }

            if (!isTextWatcherAttached) {
                isTextWatcherAttached = true
                it.etPhoneNumber.addTextChangedListener(
                    SimpleTextWatcher {
                    }
                )
            }

            // Any of the five submit-style actions removes focus from the country code field and
            // is consumed. Other actions keep the default behaviour.
            it.etCountryCode.setOnEditorActionListener { text, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND -> {
                        text.clearFocus()

                        true
                    }

                    else -> {
                        false
                    }
                }
            }

            // Focus is blocked here and enabled again only when the last animation stage ends, so
            // the keyboard cannot open during the intro.
            it.etCountryCode.isFocusable = false
            it.etPhoneNumber.isFocusable = false
        }

        // Starting values for the reveal. The input container begins at 20% width and grows back
        // to full scale.
        binding!!.apply {
            headerView.alpha = 0f
            btnContinue.alpha = 0f
            btnSkip.alpha = 0f
            inputContainer.scaleX = 0.2f
            inputContainer.alpha = 0f
            footerView.alpha = 0f
        }

        // One listener object serves every stage, because each stage sets onEnd before its own
        // animation starts. The header's end starts the continue button, its end starts skip, and
        // skip's end starts the input and footer together. At 1000 ms per stage, the screen is
        // fully shown after about 4000 ms.
        val phoneAnimator = SimpleAnimatorListener()
        binding!!.headerView.animate().alpha(1f).setDuration(1000).apply {
            phoneAnimator.onEnd = {
                binding!!.btnContinue.animate().alpha(1f).setDuration(1000).apply {
                    phoneAnimator.onEnd = {
                        binding!!.btnSkip.animate().alpha(1f).setDuration(1000).apply {
                            phoneAnimator.onEnd = {
                                binding!!.apply {
                                    inputContainer.animate().alpha(1f).scaleX(1f).setDuration(1000).start()
                                    footerView.animate().alpha(1f).setDuration(1000).start()
                                    // Turning touch-mode focus back on lets the user tap into the
                                    // fields once they are visible.
                                    etCountryCode.isFocusableInTouchMode = true
                                    etPhoneNumber.isFocusableInTouchMode = true
                                }
                            }
                        }.setListener(phoneAnimator).start()
                    }
                }.setListener(phoneAnimator).start()
            }
        }.setListener(phoneAnimator).start()
    }
}
