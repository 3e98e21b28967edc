/*
 * Shows the screen after a purchase in one of two layouts, chosen by the activity-scoped
 * PostPurchaseViewModel. The manufacturer layout crops a parcel image, loads a confetti Lottie
 * asset and schedules a delayed runnable. The regular layout either builds share buttons for
 * installed apps that open ShareMessageActivity, or, for a charity order, hides sharing and swaps
 * the texts. Share results come back through onActivityResult into the callback manager that
 * onViewCreated also hands to PurchaseSuccessViewModel, whose three event streams are observed for
 * the view's lifetime. Much of the work goes to click listener, observer and runnable objects that
 * receive this fragment and an integer argument.
 */
package com.app.tgtg.activities.postpurchase.success.purchase

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.emailcode.ui.LottieAnimationObserver
import com.google.android.material.bottomsheet.BottomSheetDialog as CheckoutBottomSheetDialog
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import com.google.android.gms.internal.measurement.setSafeClickListener
import components.ComponentHostT
import app.hilt.HiltFragment
import app.common.LoadingController
import app.postpurchase.success.PurchaseSuccessClickListener
import app.postpurchase.success.PurchaseSuccessObserver
import app.postpurchase.success.PurchaseSuccessRunnable
import com.facebook.internal.CallbackManagerImpl as ResultCallbackManagerImpl
import app.consent.state.AppSettings
import sharing.ShareType as ShareDefinition
import app.share.ShareImageHelper as ShareHelper
import sharing.ShareMessageActivity
import sharing.ShareType
import tracking.TrackingAction
import util.dpToPx
import util.invisible
import util.isApplicationInstalled
import util.isNullOrEmpty
import util.setStatusBarColor
import util.visible
import viewholders.ImageViewHolder

/**
 * Hosts two layouts: a manufacturer parcel screen and a regular purchase screen, chosen by
 * postPurchaseViewModel.isManufacture(). Only one of the two bindings is non-null while the view
 * exists.
 */
class PurchaseSuccessFragment : HiltFragment(12),
    DialogInterface.OnCancelListener {

    private val postPurchaseViewModelLazy = activityViewModels<PostPurchaseViewModel>()
    val postPurchaseViewModel: PostPurchaseViewModel by postPurchaseViewModelLazy
    val viewModel: PurchaseSuccessViewModel by viewModels()
    /**
     * Lazy because requireContext() throws before the fragment is attached; the controller is
     * built on the first onResume and reused after that.
     */
    val resumeHelperLazy = lazy { LoadingController(requireContext()) }
    lateinit var eventLogger: CheckoutBottomSheetDialog
    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! uses below hold only while the
     * view exists.
     */
    var viewBinding: ImageViewHolder? = null
    var manufacturerBinding: ComponentHostT? = null

    lateinit var callbackManager: ResultCallbackManagerImpl
    /**
     * Holds every share button added in onViewCreated, so that onCancel can make them clickable
     * again.
     */
    private val shareButtons = ArrayList<Button?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().window.setStatusBarColor(
            requireActivity(),
            R.color.beige_10
        )

        // The subject val shadows the field only inside the when body, so the assignment in the
        // else branch still sets the field; either branch's root is returned unchanged.
        return when (val viewBinding = if (postPurchaseViewModel.isManufacture()) {
            ComponentHostT.inflate(layoutInflater).also { manufacturerBinding = it }.root
        } else {
            ImageViewHolder.inflate(layoutInflater).also { viewBinding = it }.root
        })
        {
            else -> viewBinding
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must give the same answer as in onCreateView, or the !! on the binding that was
        // never inflated throws.
        if (postPurchaseViewModel.isManufacture()) {
            val myBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.parcel)
            val mutableBitmap =
                Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.width, dpToPx(210))

            manufacturerBinding!!.tophalfImage.setImageBitmap(mutableBitmap)
            LottieCompositionFactory.fromAsset(
                requireContext(),
                "mnu_purchase_confetti_box.json"
            ).addListener(
                LottieAnimationObserver(4, this)
            )
            manufacturerBinding!!.btnBrowseParcels.setSafeClickListener(
                PurchaseSuccessClickListener(
                    this,
                    1
                )
            )
            //1/2 of a second
            Handler(Looper.getMainLooper()).postDelayed(PurchaseSuccessRunnable(this, 0), 500)
        } else {
            // Only an explicit true selects the charity layout; a missing key or false both take
            // the sharing path.
            if (postPurchaseViewModel.savedStateHandle.get<Boolean>("IS_CHARITY") != true) {
                // Shared with the view model and used again in onActivityResult, so share result
                // callbacks reach the same manager.
                callbackManager = ResultCallbackManagerImpl()
                viewModel.callbackManager = callbackManager

                val shareHelper = ShareHelper(requireActivity())
                viewModel.shareHelper = shareHelper
                val context = shareHelper.context

                val sharingButtons = mutableListOf<Button>().apply {
                    if (context.isApplicationInstalled("com.facebook.katana")) {
                        add(
                            shareHelper.createShareButton(
                                ShareType.FACEBOOK,
                                R.drawable.share_button_facebook_purchase
                            )
                        )
                    }

                    if (context.isApplicationInstalled("com.instagram.android")) {
                        add(
                            shareHelper.createShareButton(
                                ShareType.INSTAGRAM,
                                R.drawable.share_button_instagram_purchase
                            )
                        )
                    }
                    if (context.isApplicationInstalled("com.snapchat.android")) {
                        add(
                            shareHelper.createShareButton(
                                ShareType.SNAPCHAT,
                                R.drawable.share_button_snapchat_purchase
                            )
                        )
                    }
                    // Twitter is added only when at most two of Facebook, Instagram and Snapchat
                    // were added. For example, with all three installed the size is 3, so Twitter
                    // is skipped. Together with the generic button, this keeps the row at four
                    // buttons or fewer.
                    if (context.isApplicationInstalled("com.twitter.android") && size <= 2) {
                        add(
                            shareHelper.createShareButton(
                                ShareType.TWITTER,
                                R.drawable.share_button_twitter_purchase
                            )
                        )
                    }
                    // Added unconditionally, so the row has at least one button even when no
                    // listed app is installed.
                    add(
                        shareHelper.createShareButton(
                            ShareType.GENERIC,
                            R.drawable.share_button_generic_purchase
                        )
                    )
                }

                // Each button is kept in shareButtons as well as in the layout, so onCancel can
                // reach it later.
                sharingButtons.forEach { button ->
                    viewBinding!!.sharingLayout.addView(button)
                    shareButtons.add(button)
                    // The cast requires each button's tag to be a ShareType, which depends on
                    // createShareButton; any other tag throws ClassCastException on click.
                    button.setOnClickListener { view ->
                        val intent = ShareMessageActivity.createIntent(
                            requireContext(),
                            viewModel.getSharingUrl(),
                            view.tag as ShareDefinition
                        )
                        // The result arrives in onActivityResult with request code 0 and is
                        // forwarded to callbackManager.
                        startActivityForResult(
                            intent,
                            DEFAULT_VALUE
                        )
                    }
                }

                // The three observers differ only in their integer argument; observing with
                // viewLifecycleOwner detaches them when the view is destroyed.
                val successObserver =
                    PurchaseSuccessObserver(this, 2)
                val errorObserver =
                    PurchaseSuccessObserver(this, 1)
                val navigationObserver =
                    PurchaseSuccessObserver(this, 0)
                viewModel.successEvents.observe(viewLifecycleOwner, successObserver)
                viewModel.errorEvents.observe(viewLifecycleOwner, errorObserver)
                viewModel.navigationEvents.observe(viewLifecycleOwner, navigationObserver)

                viewBinding!!.btnNegative.setSafeClickListener(
                    PurchaseSuccessClickListener(
                        this,
                        2
                    )
                )
                viewBinding!!.btnPositive.setSafeClickListener(
                    PurchaseSuccessClickListener(
                        this,
                        3
                    )
                )

                // Adds the saved purchase quantity to the stored bag count, treating a missing
                // quantity as 0. For example, a count of 5 and a quantity of 2 saves 7.
                val userImpactResponse = AppSettings.getUserImpact()
                val magicBags = userImpactResponse.magicBagCount
                val quantity =
                    postPurchaseViewModel.savedStateHandle.get<Int>("QUANTITY")

                userImpactResponse.magicBagCount = magicBags + (quantity ?: 0)
                AppSettings.saveUserImpact(userImpactResponse)

                // The celebration tracking event and the 400 ms runnable fire only when
                // manufacturer items are shown, the user has an email, and the activity's two
                // prompt flags are both false.
                if (viewModel.userRepository.getUserSettings().showManufacturerItems) {
                    if (!isNullOrEmpty((requireActivity() as PostPurchaseActivity).viewModel.userData.email) &&
                        !(requireActivity() as PostPurchaseActivity).shouldShowDrareFen &&
                        !(requireActivity() as PostPurchaseActivity).shouldShowNotificationPrompt
                    ) {
                        postPurchaseViewModel.eventTrackingManager.track(
                            TrackingAction.TEMP_SCREEN_CELEBRATION_WITH_RECOMMENDATION,
                            null
                        )
                        Handler(Looper.getMainLooper()).postDelayed(
                            PurchaseSuccessRunnable(this, 2),
                            400
                        )
                    }
                }
            } else {
                // Charity orders hide the hashtag, sharing row and negative button, and reuse the
                // positive button with charity text and a different click action.
                viewBinding!!.tvHashTag.invisible()
                viewBinding!!.sharingLayout.invisible()
                viewBinding!!.btnNegative.invisible()
                viewBinding!!.btnPositive.apply {
                    visible()
                    text = getString(R.string.charity_post_purchase_positive_btn)
                    setSafeClickListener(PurchaseSuccessClickListener(this@PurchaseSuccessFragment, 0))
                }
                viewBinding!!.title.text = getString(R.string.charity_post_purchase_title)
                viewBinding!!.description.text =
                    getString(R.string.charity_post_purchase_description)
            }
            // Scheduled for both the charity and the sharing layouts, after their setup has
            // finished.
            Handler(Looper.getMainLooper()).postDelayed(PurchaseSuccessRunnable(this, 1), 500)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model can outlive this fragment, so the references handed to it in
        // onViewCreated are dropped here.
        viewModel.shareHelper = null
        viewModel.callbackManager = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // callbackManager is assigned only in the sharing branch of onViewCreated; reaching this
        // line without that assignment throws UninitializedPropertyAccessException.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are cleared so that neither one keeps the destroyed view hierarchy alive.
        viewBinding = null
        manufacturerBinding = null
    }

    override fun onResume() {
        super.onResume()
        // The first call creates the LoadingController, because the lazy is read here.
        resumeHelperLazy.value.dismissLoading()
    }

    /**
     * Re-enables every stored share button when a dialog reporting to this listener is cancelled;
     * the list only ever receives non-null buttons, so the !! holds.
     */
    override fun onCancel(dialog: DialogInterface?) {
        shareButtons.forEach {
            it!!.isClickable = true
        }
    }

    companion object {
        /**
         * Request code used for the share activity, matched in onActivityResult.
         */
        private const val DEFAULT_VALUE = 0
    }
}
