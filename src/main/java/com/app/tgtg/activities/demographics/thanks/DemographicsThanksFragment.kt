/*
 * Shows a Compose thanks screen inside a fragment. onCreateView returns a ComposeView whose only
 * content is the private Thanks composable. Thanks keeps a shown flag that starts false and is set
 * to true by a one-time effect. That flag drives an animated alpha from 0 to 1, which the whole
 * column takes through its graphics layer. The column holds a title, a message and two buttons,
 * and each button hands its click to a ThanksNavigationAction built from this fragment and a kind
 * number.
 */
package com.app.tgtg.activities.demographics.thanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.compose.screens.AppConfigKeys
import app.thanks.actions.ThanksFloatSupplier
import app.thanks.actions.ThanksNavigationAction
import com.app.tgtg.R
import theme.AppColors
import theme.AppTextStyles
import theme.AppTypography

/**
 * The demographics survey's thanks page (the second destination of xml/demographics_navigation): it
 * fades in over the filled progress bar and offers the discover list ("Browse") or the user's
 * profile (ThanksNavigationAction 0 and 1).
 */
class DemographicsThanksFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { Thanks() }
        }

    @Composable
    private fun Thanks() {
        // The flag starts false so the first frame is drawn fully transparent, and the animation
        // has a starting point to move from.
        var shown by remember { mutableStateOf(false) }
        // The target is 1f once shown is true and 0f before that, so flipping the flag once
        // animates the value up from 0f to 1f.
        val alpha = animateFloatAsState(targetValue = if (shown) 1f else 0f, label = "")
        // Remembered so that the same supplier survives recompositions while the alpha animates.
        val readAlpha = remember { ThanksFloatSupplier(alpha, 0) }
        // The Unit key runs this effect only once, after the first composition. Setting shown
        // there, rather than in its initial value, is what makes the value animate instead of
        // starting at 1f.
        LaunchedEffect(Unit) { shown = true }
        // The graphics layer reads readAlpha inside its block, so the fade covers the background,
        // padding and every child together.
        Column(
            modifier = Modifier.fillMaxSize().background(AppColors.primary).graphicsLayer { this.alpha = readAlpha() }
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(R.string.demographics_thanks_title),
                style = AppTypography.title.copy(color = AppColors.surface, textAlign = TextAlign.Center),
            )
            Text(
                text = stringResource(R.string.demographics_thanks_message),
                modifier = Modifier.padding(top = 8.dp, bottom = 32.dp),
                style = AppTypography.cardBody.copy(textAlign = TextAlign.Center),
            )
            // Kind 1 is handed to ThanksNavigationAction for this filled button. Its colours swap
            // the screen's surface and primary colours, so it stands out against the primary
            // background.
            Button(
                onClick = ThanksNavigationAction(this@DemographicsThanksFragment, 1)::invoke,
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.surface, contentColor = AppColors.primary),
            ) {
                Text(text = stringResource(R.string.demographics_thanks_profile), style = AppTextStyles.buttonLabel)
            }
            TextButton(onClick = ThanksNavigationAction(this@DemographicsThanksFragment, 0)::invoke) {
                // The label comes from AppConfigKeys.demographicsButton, called with the
                // TextButton's content scope and the current composer.
                AppConfigKeys.demographicsButton.invoke(this, currentComposer, 0)
            }
        }
    }
}
