package com.app.tgtg.activities.tabmepage.storelogin

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.View
import androidx.fragment.app.viewModels
import app.common.StringCallback
import app.obnedor.actions.ActionLambda
import app.store.login.RecommendStoreCallback
import app.store.login.RecommendStoreFieldUpdater
import app.store.login.StoreLoginBaseFragment
import com.app.tgtg.R
import com.app.tgtg.customview.InputFieldView
import holder.EventObserver

/**
 * Recommend a store: its name, a contact person and how to reach the store; sent to support as a
 * store suggestion, after which the flow shows its thanks.
 */
class RecommendStoreFragment : StoreLoginBaseFragment(R.layout.recommend_store_view) {
    val viewModel: RecommendStoreViewModel by viewModels()

    /** Kind 4 of the merged binding: c the send button, d/f first and last name, e e-mail, g phone, h the store's name, i postal code. */
    var binding: b_2? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val form = b_2(
            view,
            view.findViewById(R.id.btnSendRecommendation),
            view.findViewById(R.id.inputFirstName),
            view.findViewById(R.id.inputEmail),
            view.findViewById(R.id.inputLastName),
            view.findViewById(R.id.inputPhone),
            view.findViewById(R.id.inputStoreName),
            view.findViewById(R.id.inputPostalCode),
            4,
        )
        binding = form
        // The phone number is sent with the calling code of the user's phone or country.
        viewModel.countryCode = phoneCountryCodeOf(viewModel.userDataStore.getUser())
        (form.g as InputFieldView).countryCode = viewModel.countryCode
        (form.d as InputFieldView).setTextChangeListener(RecommendStoreFieldUpdater(this, 0))
        (form.f as InputFieldView).setTextChangeListener(RecommendStoreFieldUpdater(this, 1))
        (form.g as InputFieldView).setTextChangeListener(RecommendStoreFieldUpdater(this, 2))
        (form.e as InputFieldView).setTextChangeListener(RecommendStoreFieldUpdater(this, 3))
        (form.h as InputFieldView).setTextChangeListener(RecommendStoreFieldUpdater(this, 4))
        (form.i as InputFieldView).setTextChangeListener(StringCallback { text ->
            viewModel.postalCode = text
            refresh(this)
        })
        val send = ActionLambda(this, 11, form)
        form.c.setOnClickListener { send.onClick(it) }

        viewModel.loading.observe(viewLifecycleOwner, EventObserver(RecommendStoreCallback(this, 0)))
        viewModel.error.observe(viewLifecycleOwner, EventObserver(RecommendStoreCallback(this, 1)))
        viewModel.submitted.observe(viewLifecycleOwner, EventObserver(RecommendStoreCallback(this, 2)))
        refresh(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** The recommendation can be sent once the store's name is given. */
        @JvmStatic
        fun refresh(fragment: RecommendStoreFragment) {
            fragment.binding?.c?.isEnabled = fragment.viewModel.companyName.isNotBlank()
        }
    }
}
