/*
 * Runs the post-purchase step that asks for an email address. onViewCreated labels the title, hint
 * and buttons, and routes both buttons and text changes through EmailPromptConsumer instances. The
 * editor action goes to EditorActionListener. It then hides every element and starts a title fade
 * whose end hands over to TitleAnimationConsumer. The binding exists only between onCreateView and
 * onDestroyView, and onViewCreated relies on that order. PostPurchaseViewModel is shared with the
 * host activity, while EmailPromptViewModel belongs to this fragment alone.
 */
package com.app.tgtg.activities.postpurchase.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import app.databinding.EmailDialogBaseBinding
import com.app.tgtg.model.remote.UserData
import app.hilt.HiltFragment
import ad.SafeClickListener as ClickListener
import app.listeners.email.EditorActionListener
import app.listeners.email.EmailPromptConsumer
import app.listeners.email.TitleAnimationConsumer
import app.ui.AnimatorCallbacks
import app.ui.TextChangeWatcher

class EmailPromptFragment : HiltFragment(6) {

    /**
     * Scoped to the host activity, so each post-purchase fragment shown here that asks for it gets
     * the same instance.
     */
    val postPurchaseViewModel: PostPurchaseViewModel by activityViewModels()
    val emailPromptViewModel: EmailPromptViewModel by viewModels()

    /**
     * Non-null only from onCreateView until onDestroyView; the !! reads assume the view exists and
     * throw if used after onDestroyView.
     */
    var binding: EmailDialogBaseBinding? = null

    // Guard so the text change listener is only added once.
    private var textListenerAdded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = EmailDialogBaseBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        textListenerAdded = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.getParcelable<UserData?>("entryUser")
        val b = binding!!

        b.apply {
            titleText.text = getString(R.string.postpurchase_email_promt_title)
            hintText.text = getString(R.string.postpurchase_email_promt_hint)

            negativeButton.text = getString(R.string.postpurchase_email_promt_skip_button)
            // The same consumer class serves both buttons and the text watcher; only its integer
            // argument, 0, 1 or 2, differs between them.
            positiveButton.setOnClickListener(
                ClickListener(
                    EmailPromptConsumer(this@EmailPromptFragment, 0),
                ),
            )
            negativeButton.setOnClickListener(
                ClickListener(
                    EmailPromptConsumer(this@EmailPromptFragment, 1),
                ),
            )
            // Inside apply, this is the binding, so the editor listener receives the binding
            // rather than the fragment.
            emailField.setOnEditorActionListener(EditorActionListener(0, this))
            // The flag is reset in onDestroyView, so each new view gets exactly one watcher
            // while the fragment instance survives.
            if (!textListenerAdded) {
                textListenerAdded = true
                emailField.addTextChangedListener(
                    TextChangeWatcher(
                        EmailPromptConsumer(this@EmailPromptFragment, 2)::accept,
                    ),
                )
            }
            emailField.isFocusable = false

            // Start state for the entry animation: title, buttons and hint are fully transparent,
            // and the field is invisible and scaled to 20% of its width.
            titleText.alpha = 0F
            positiveButton.alpha = 0f
            negativeButton.alpha = 0f

            emailField.scaleX = .2f
            emailField.alpha = 0f

            hintText.alpha = 0f
        }

        val listenerAdapter = AnimatorCallbacks()
        // Fades the title from 0 to 1 over 1 * 1000 = 1000 ms; also returns the same animator, so
        // the listener set below belongs to this fade.
        b.titleText.animate().alpha(1F).setDuration(1L * 1000)
            .also {
                // onEnd is assigned before start(), so the callback is in place when the fade
                // finishes; the consumer also receives the binding and this adapter.
                listenerAdapter.onEnd = Consumer(TitleAnimationConsumer(b, listenerAdapter, this@EmailPromptFragment)::accept)
            }.setListener(listenerAdapter).start()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
