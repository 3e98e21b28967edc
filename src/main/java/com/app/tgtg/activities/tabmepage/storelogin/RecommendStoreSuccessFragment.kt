package com.app.tgtg.activities.tabmepage.storelogin

import android.os.Bundle
import android.view.View
import app.store.login.StoreLoginBaseFragment
import app.store.login.StoreLoginCallback
import com.app.tgtg.R

/** Thanks for recommending a store; its button, like back, closes the flow. */
class RecommendStoreSuccessFragment : StoreLoginBaseFragment(R.layout.recommend_store_success_view) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnDone).setOnClickListener { StoreLoginCallback(this, 3).invoke(it) }
    }
}
