package com.app.tgtg.activities.tabmepage.storelogin

import android.os.Bundle
import android.view.View
import app.store.login.StoreLoginBaseFragment
import app.store.login.StoreLoginIntroClick
import com.app.tgtg.R

/**
 * The join flow's first screen: sign a store up, recommend a store, or switch between the personal
 * and the business mode of the app.
 */
class StoreLoginIntroFragment : StoreLoginBaseFragment(R.layout.store_login_intro_view) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnStoreSignup).setOnClickListener { StoreLoginIntroClick(this, 0).invoke(it) }
        view.findViewById<View>(R.id.btnSwitchMode).setOnClickListener { StoreLoginIntroClick(this, 1).invoke(it) }
        view.findViewById<View>(R.id.btnRecommendStore).setOnClickListener { StoreLoginIntroClick(this, 2).invoke(it) }
    }
}
