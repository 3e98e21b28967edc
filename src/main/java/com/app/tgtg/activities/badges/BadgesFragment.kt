/*
 * Shows the user's badges on a Compose screen, using a view model it shares with the host
 * activity, and redraws whenever that view model's state changes.
 */
package com.app.tgtg.activities.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.badge.BadgesScreen
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import theme.AppTheme

/**
 * The badges screen's start destination (res/xml/badges_navigation.xml): the user's badges as the
 * activity's view model loads them from the back end.
 */
class BadgesFragment : Fragment() {
    /**
     * Scoped to the activity, so the state is shared with the activity's other fragments and
     * outlives this fragment's view.
     */
    private val viewModel: BadgesViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Every new state value recomposes the screen, and a null state passes the cast as
                // null.
                val badges by viewModel.state.collectAsState()
                AppTheme(AppTheme.Colors.Green) { BadgesScreen(badges as UserBadgesResponse?) }
            }
        }
}
