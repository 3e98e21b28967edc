package com.app.tgtg.activities.tabmepage.storelogin

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.activities.injection.ActivityInjector
import app.databinding.StoreLoginBinding
import app.privacy.BackPressCallback
import com.app.tgtg.R

/**
 * Store login from the me page: the join flow's screens (intro, store signup, recommend a store)
 * under one toolbar. "GO_TO_STORE_SIGNUP" and "GO_TO_RECOMMEND_STORE" open the flow on that step.
 * Started for result (710).
 */
class StoreLoginActivity : ActivityInjector(15) {
    lateinit var binding: StoreLoginBinding
    private val backPressedCallback = BackPressCallback(13, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StoreLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        if (savedInstanceState == null) {
            val host = supportFragmentManager.findFragmentById(R.id.storeLoginNavHost) as NavHostFragment
            val navController = host.navController
            if (intent.getBooleanExtra("GO_TO_STORE_SIGNUP", false)) {
                navController.navigate(R.id.action_storeLoginIntroFragment_to_storeSignupFragment)
            } else if (intent.getBooleanExtra("GO_TO_RECOMMEND_STORE", false)) {
                navController.navigate(R.id.action_storeLoginIntroFragment_to_recommendStoreFragment)
            }
        }
        setupContentLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }
}
