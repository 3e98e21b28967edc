/*
 * Shows a thank-you screen after an order rating, built with Compose inside a fragment.
 * onCreateView returns a ComposeView whose content is the companion's composable, which receives
 * the fragment so its controls can reach the host activity. On first composition the content fades
 * from alpha 0 to 1, and a Lottie animation from the app's assets plays above a title and a
 * message. The button and the link text below it both finish the host activity, so the screen has
 * no navigation of its own.
 */
package com.app.tgtg.activities.rating.thanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.app.tgtg.R
import theme.AppColors
import theme.AppFonts
import theme.AppTypography

class PrisaNixFragment : Fragment() {

    companion object {

        /**
         * Takes the fragment instead of a callback because both controls call
         * requireActivity().finish() on it, which throws if the fragment is no longer attached
         * when the click arrives.
         */
        @Composable
        private fun PrisaNixContent(fragment: PrisaNixFragment) {
            // Starts false so the first frame draws at alpha 0. It is only remembered, not saved,
            // so a recreated view fades in again.
            var isVisible by remember { mutableStateOf(false) }

            // Fades the whole screen in once it is first composed
            val contentAlpha by animateFloatAsState(
                targetValue = if (isVisible) 1f else 0f,
                animationSpec = tween(easing = LinearOutSlowInEasing),
                label = "",
            )

            // The Unit key makes the effect run once each time the composable enters composition.
            // Flipping isVisible here starts the tween from 0f toward 1f; without it the alpha
            // would stay at 0 and nothing would be seen.
            LaunchedEffect(Unit) {
                isVisible = true
            }

            // The composition loads asynchronously and stays null until the asset is parsed, so
            // the animation appears only once loading completes.
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset("smiley_heart.json"))
            // With the library's defaults the composition plays a single time and then holds its
            // last frame. The progress lambda below reads this state at draw time.
            val lottieState = animateLottieCompositionAsState(composition)

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.screenBackground)
                    .alpha(contentAlpha),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The 180dp top padding, plus the fixed 110dp height, places the animation at a
                // set distance from the top, because the column is arranged from the top and is
                // not centred.
                LottieAnimation(
                    composition = composition,
                    progress = { lottieState.progress },
                    modifier = Modifier
                        .padding(top = 180.dp)
                        .width(130.dp)
                        .height(110.dp),
                    alignment = Alignment.TopCenter,
                )
                Text(
                    text = stringResource(R.string.order_rating_thank_you),
                    modifier = Modifier.padding(top = 24.dp),
                    style = TextStyle(
                        color = AppColors.titleText,
                        fontSize = 32.sp,
                        fontFamily = AppFonts.titleFont,
                    ),
                )
                Text(
                    text = stringResource(R.string.order_rating_feedback_message),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = AppTypography.messageStyle.copy(textAlign = TextAlign.Center),
                )
                // Finishes the activity the same way as the text link below, so both controls end
                // the rating flow identically.
                Button(
                    onClick = { fragment.requireActivity().finish() },
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .height(40.dp)
                        .wrapContentWidth(),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AppColors.buttonBackground,
                        contentColor = AppColors.buttonBackground,
                    ),
                ) {
                    Text(
                        text = stringResource(R.string.order_rating_done_button),
                        color = Color.White,
                    )
                }
                // The modifier order sets the touch area. The outer 8dp padding lies outside the
                // clickable region, while the inner 16dp is inside it. So the tap target is the
                // text plus 16dp on each side, surrounded by an 8dp margin that does not react to
                // taps.
                Text(
                    text = stringResource(R.string.no_email_popup_close_button),
                    modifier = Modifier
                        .padding(8.dp)
                        .clickable { fragment.requireActivity().finish() }
                        .padding(16.dp),
                    style = AppTypography.linkStyle.copy(textAlign = TextAlign.Center),
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the view in code rather than inflating a layout, so inflater and container are
        // unused. requireContext() means this only works while the fragment is attached, which is
        // always the case during onCreateView.
        return ComposeView(requireContext()).apply {
            setContent {
                PrisaNixContent(this@PrisaNixFragment)
            }
        }
    }
}
