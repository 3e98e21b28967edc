/*
 * Runs the support contact form. onCreate fills the view model's reason, method and order from the
 * entry data and mirrors them in the views. It then wires the clicks, observes the view model's
 * loading, error, response and order-list events, and fetches the orders a request can be about.
 * submit hands the trimmed message to the view model in a coroutine. The server's answer reaches
 * handleSupportResponse, which either launches AutoRefundActivity for a result or shows a
 * thank-you dialog that closes the screen. The chosen reason, method, order and pictures live in
 * the view model, which every choice handler writes to.
 */
package com.app.tgtg.activities.tabmepage.contactus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.obnedor.injection.ActivityInjector
import app.common.LoadingController
import app.contactus.ActivityResultHandler
import app.contactus.ContactUsClickHandler2
import app.contactus.ContactUsTopicAction
import app.contactus.fetchSupportOrders
import app.contactus.WrongTopicType
import app.support.ContactMethod
import app.support.ContactUsReason
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import kotlinx.coroutines.launch
import android.app.Dialog
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contactus.ContactUsAdapter
import app.contactus.ContactUsDialog
import app.contactus.ContactUsSpinnerType
import app.contactus.RefundState
import app.support.ContactUsTopicGroup
import app.support.NoSelection
import providers.ValueProvider

/**
 * Contacting support about an order or in general: the reason (and for an order what went wrong),
 * a message, up to two pictures. A request the server answers with an automatic refund offer
 * opens the refund choice.
 */
class ContactUsActivity : ActivityInjector(26) {
    /**
     * Holds the form's state (reason, contactMethod, order, pictureUris, isSubmitting,
     * isFinished), so the state survives configuration changes that recreate the activity.
     */
    val viewModel: ContactUsViewModel by viewModels()
    lateinit var binding: Views
    var pendingUri: Uri? = null
    /**
     * Lazy, so the LoadingController is built on the first showLoading or hideLoading. A
     * hideLoading before any show therefore builds one just to dismiss it.
     */
    val loadingDialog = lazy { LoadingController(this) }
    /**
     * Kept in a field so that onDestroy can remove the same instance it registered.
     */
    private val backPressedCallback = LambdaOnBackPressedCallback(24, this)
    /**
     * Both launchers are registered as field initializers, before the activity starts, which
     * registerForActivityResult requires. handleSupportResponse uses this one;
     * showAttachmentDialog uses the picture launcher.
     */
    private val refundLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))
    private val pictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    /** The views of layout contact_us_view. */
    class Views(val root: View) {
        // Each lookup is assigned to a non-null type, so a layout lacking one of these ids makes
        // the constructor throw instead of leaving a null view.
        val titleText: TextView = root.findViewById(R.id.tvContactUsTitle)
        val helperBoxTitle: TextView = root.findViewById(R.id.tvHelperTitle)
        val helperBoxDescription: TextView = root.findViewById(R.id.tvHelperDescription)
        val tvSelectedReason: TextView = root.findViewById(R.id.tvSelectedReason)
        val tvSelectedMethod: TextView = root.findViewById(R.id.tvSelectedMethod)
        val tvSelectedOrder: TextView = root.findViewById(R.id.tvSelectedOrder)
        val messageInput: EditText = root.findViewById(R.id.etMessage)
        val chipsLayout: LinearLayout = root.findViewById(R.id.llAttachments)
        val attachButton: View = root.findViewById(R.id.btnAttach)
        val submitButton: Button = root.findViewById(R.id.btnSubmit)
        val backButton: View = root.findViewById(R.id.ivToolbarBack)
        val extraText: TextView = root.findViewById(R.id.tvExtraText)
        val priceRangeSlider: View = root.findViewById(R.id.priceRangeSlider)
        val attachmentsLayout: LinearLayout get() = chipsLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Views(layoutInflater.inflate(R.layout.contact_us_view, null, false))
        setContentView(binding.root)
        // Added without a lifecycle owner, so the callback stays registered until onDestroy
        // removes it.
        onBackPressedDispatcher.addCallback(backPressedCallback)
        binding.root.findViewById<TextView>(R.id.tvToolbarTitle).setText(R.string.contact_us_title)
        binding.root.findViewById<View>(R.id.ibAction).visibility = View.GONE

        // With no entry data, the reason falls back to a general question, and the method and
        // order stay null.
        val entry = viewModel.entryData()
        viewModel.reason = entry?.province ?: ContactUsReason.CONSUMER_GENERAL_QUESTION
        viewModel.contactMethod = entry?.category
        viewModel.order = entry?.order
        // reason was assigned a non-null value on the line above, so the !! cannot throw here.
        applyReason(viewModel.reason!!)
        // applyOrder runs after applyReason so that an order passed in shows its row even when the
        // reason just hid it, as a store suggestion does.
        viewModel.order?.let { applyOrder(it) }
        viewModel.contactMethod?.let { updateCategory(it) }

        binding.backButton.setOnClickListener { ContactUsClickHandler2(this, 4).invoke(it) }
        binding.tvSelectedReason.setOnClickListener { chooseReason() }
        binding.tvSelectedMethod.setOnClickListener { chooseMethod() }
        binding.tvSelectedOrder.setOnClickListener { ContactUsClickHandler2(this, 1).invoke(it) }
        binding.attachButton.setOnClickListener { showAttachmentDialog() }
        binding.submitButton.setOnClickListener { submit() }
        // The button starts disabled. setMessageBlank enables it only for a non-blank message
        // while no submission is running.
        setSubmitEnabled(false)
        binding.messageInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable) {
                // afterTextChanged fires after every edit, including text set from code, and
                // passes the current Editable on.
                ContactUsClickHandler2(this@ContactUsActivity, 5).invoke(s)
            }
        })

        viewModel.loading.observe(this) { ContactUsClickHandler2(this, 7).invoke(it) }
        viewModel.error.observe(this) { ContactUsClickHandler2(this, 8).invoke(it) }
        viewModel.payloadTooLarge.observe(this) { ContactUsClickHandler2(this, 10).invoke(it) }
        viewModel.orderAction.observe(this) { ContactUsClickHandler2(this, 12).invoke(it as WrongTopicType) }
        viewModel.consumerResponse.observe(this) { ContactUsClickHandler2(this, 13).invoke(it) }
        // The orders the request can be about: the order choice's list, and the form restored.
        viewModel.supportOrders.observe(this) { ContactUsClickHandler2(this, 14).invoke(it) }
        viewModel.fetchSupportOrders()
        setupContentLayout()
    }

    private fun submit() {
        // Set synchronously on the main thread before the coroutine starts, so the loading
        // observer reacts before the request goes out.
        viewModel.loading.value = true
        // The message is trimmed, so "  hi \n" is sent as "hi". Running in lifecycleScope, the
        // call is cancelled if the activity is destroyed first.
        lifecycleScope.launch { viewModel.submitConsumerSupport(binding.messageInput.text.toString().trim()) }
    }

    private fun chooseReason() {
        val reasons = ContactUsReason.values()
        AlertDialog.Builder(this)
            .setTitle(R.string.contact_us_reason_spinner_title)
            .setItems(reasons.map { getString(it.titleRes) }.toTypedArray()) { _, which -> applyReason(reasons[which]) }
            .show()
    }

    private fun chooseMethod() {
        val methods = ContactMethod.values()
        AlertDialog.Builder(this)
            .setTitle(R.string.contact_us_topic_spinner_title)
            .setItems(methods.map { getString(it.titleRes) }.toTypedArray()) { _, which ->
                viewModel.contactMethod = methods[which]
                // Sets the method and its label in one step, with the same effect as applyCategory
                // followed by updateCategory.
                binding.tvSelectedMethod.setText(methods[which].titleRes)
            }
            .show()
    }

    fun applyReason(reason: ContactUsReason) {
        viewModel.reason = reason
        binding.tvSelectedReason.setText(reason.titleRes)
        // What went wrong is asked only about an order.
        binding.tvSelectedMethod.visibility = if (reason == ContactUsReason.BAD_ORDER_EXPERIENCE) View.VISIBLE else View.GONE
        when (reason) {
            ContactUsReason.CONSUMER_GENERAL_QUESTION -> ContactUsTopicAction(this, 2).run()
            ContactUsReason.STORE_SUGGESTION -> hideHelper()
            // The other reasons are about an order, which the user picks.
            else -> {
                showTitle(R.string.contact_us_helper_box_order_title)
                showDescription(R.string.contact_us_helper_box_order_description)
                // None of the branches hides the helper box, so it keeps whatever a later
                // showTitle or showDescription puts there.
                binding.tvSelectedOrder.visibility = View.VISIBLE
            }
        }
    }

    fun applyOrder(order: Order) {
        viewModel.order = order
        binding.tvSelectedOrder.visibility = View.VISIBLE
        // The item name is shown when present; otherwise the order id is.
        binding.tvSelectedOrder.text = order.itemName ?: order.orderId
    }

    fun showTitle(res: Int) {
        binding.helperBoxTitle.setText(res)
        binding.helperBoxTitle.visibility = View.VISIBLE
    }

    fun showDescription(res: Int) {
        binding.helperBoxDescription.setText(res)
        binding.helperBoxDescription.visibility = View.VISIBLE
    }

    /** A request about no order (a general question, a store suggestion): the order choice goes. */
    fun hideHelper() {
        binding.tvSelectedOrder.visibility = View.GONE
    }

    /**
     * Blank false with isSubmitting true still gives false, so the button stays disabled while a
     * request is running.
     */
    fun setMessageBlank(blank: Boolean) = setSubmitEnabled(!blank && !viewModel.isSubmitting)

    fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    fun setAttachEnabled(enabled: Boolean) {
        binding.attachButton.isEnabled = enabled
    }

    fun setAttachButtonEnabled(enabled: Boolean) = setAttachEnabled(enabled)

    fun showLoading() = loadingDialog.value.show(binding.root)

    fun hideLoading() = loadingDialog.value.dismissLoading()

    fun showProgress() = showLoading()

    /** Lets the user pick a picture to attach. */
    fun showAttachmentDialog() {
        // ACTION_GET_CONTENT with an image MIME type lets any picker app return a picture. The
        // result goes to ActivityResultHandler kind 1.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        pictureLauncher.launch(intent)
    }

    /** The list dialog the topic, order and reason choices open in. */
    val dialog: Dialog by lazy { Dialog(this) }
    /**
     * orderAdapter stays null until set elsewhere; while it is null, the order list does not open.
     */
    var orderAdapter: ContactUsAdapter? = null
    var reasonAdapter: ContactUsAdapter? = null

    /** The popup that confirms a request or tells that the order was cancelled. */
    val dialogFlow = lazy { ContactUsDialog(this) }

    /** Opens the list dialog titled [titleRes] with the choices of [type]. */
    fun showSpinner(titleRes: Int, type: ContactUsSpinnerType) {
        val adapter = when (type) {
            // The adapter leaves out its first entry, so the methods follow the empty choice.
            ContactUsSpinnerType.TOPIC -> ContactUsAdapter(this, this, arrayOf<ValueProvider<Int>>(NoSelection, *(viewModel.reason?.methods ?: emptyArray())))
            ContactUsSpinnerType.ORDER -> orderAdapter
            ContactUsSpinnerType.REASON -> reasonAdapter ?: ContactUsAdapter(this, this, ContactUsTopicGroup.CONSUMER.reasons!!)
        } ?: return
        // A fresh RecyclerView replaces the shared dialog's content on every opening, so the
        // previous list is discarded.
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        dialog.setTitle(titleRes)
        dialog.setContentView(list)
        dialog.show()
    }

    fun showOrderSpinner() = showSpinner(R.string.contact_us_order_spinner_title, ContactUsSpinnerType.ORDER)

    /** A choice made in the list dialog. */
    fun selectingReason(reason: ContactUsReason) {
        // The list closes before the choice is applied.
        dialog.cancel()
        applyReason(reason)
        // Runs after applyReason so that a method picked for the previous reason is cleared rather
        // than carried over.
        updateReason(reason)
    }

    fun selectingMethod(method: ContactMethod) {
        dialog.cancel()
        applyCategory(method)
        updateCategory(method)
    }

    /**
     * Unlike the other selections, this does not close the dialog; setExpanded with autoDismiss
     * does that.
     */
    fun selectingOrder(order: Order) = applyOrder(order)

    /** A new reason drops the method picked for the previous one. */
    fun updateReason(reason: ContactUsReason) {
        viewModel.contactMethod = null
        binding.tvSelectedMethod.text = null
    }

    fun applyCategory(method: ContactMethod) {
        viewModel.contactMethod = method
    }

    fun updateCategory(method: ContactMethod) = binding.tvSelectedMethod.setText(method.titleRes)

    fun setCategoryEnabled(enabled: Boolean) {
        binding.tvSelectedMethod.isEnabled = enabled
    }

    /** Marks the reason as still to be chosen. */
    fun showRequiredState() {
        binding.tvSelectedReason.error = getString(R.string.profile_edit_address_validation_required)
    }

    /** Shows the chosen order's row; [autoDismiss] also closes the list it was chosen from. */
    fun setExpanded(forced: Boolean, autoDismiss: Boolean) {
        // With forced set, the row shows even before any order is chosen.
        if (forced || viewModel.order != null) binding.tvSelectedOrder.visibility = View.VISIBLE
        // The dismiss is skipped when the dialog is not open.
        if (autoDismiss && dialog.isShowing) dialog.dismiss()
    }

    /** The form is shown once the orders are loaded. */
    fun showContent(show: Boolean) = if (show) hideLoading() else showLoading()

    fun showFollowUp(res: Int) {
        binding.helperBoxDescription.visibility = View.VISIBLE
        binding.helperBoxDescription.setText(res)
    }

    /** The empty choice of a list is shown dimmed. */
    fun applyTextStyle(textView: TextView, noSelection: Boolean) {
        TextViewCompat.setTextAppearance(textView, R.style.Body1_Black)
        // The empty choice is drawn at 0.5 alpha, and every real choice at full opacity.
        textView.alpha = if (noSelection) 0.5f else 1f
    }

    /**
     * Building the ContactUsDialog is deferred to the first state shown.
     */
    fun applyState(state: RefundState) = dialogFlow.value.showForState(state)

    fun close() {
        // Goes through the dispatcher, so an enabled back callback such as backPressedCallback
        // handles the close instead of a direct finish.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback, which was added without an owner and would otherwise stay in the
        // dispatcher.
        backPressedCallback.remove()
    }

    companion object {
        fun setEditingEnabled(activity: ContactUsActivity, enabled: Boolean) {
            activity.binding.messageInput.isEnabled = enabled
            activity.binding.tvSelectedReason.isEnabled = enabled
            // Attaching allows at most two pictures: with one picture the button follows enabled,
            // and with two it stays disabled.
            activity.binding.attachButton.isEnabled = enabled && activity.viewModel.pictureUris.size < 2
        }

        /**
         * An offered automatic refund opens the refund choice; any other answer confirms the
         * request and closes the screen.
         */
        fun handleSupportResponse(activity: ContactUsActivity, response: ConsumerSupportResponse) {
            // The loading indicator is hidden on both paths before the outcome is shown.
            activity.hideLoading()
            // A refundingUuid marks an automatic refund offer. The whole response goes to
            // AutoRefundActivity, and its result returns through ActivityResultHandler kind 0.
            if (response.refundingUuid != null) {
                val intent = Intent(activity, AutoRefundActivity::class.java)
                intent.putExtra("supportTicketResponse", response)
                // For a request about no order, this extra is null.
                intent.putExtra("orderid", activity.viewModel.order?.orderId)
                activity.refundLauncher.launch(intent)
            } else {
                // Marked finished before the dialog appears. Only the dialog's positive button
                // then closes the screen.
                activity.viewModel.isFinished = true
                AlertDialog.Builder(activity)
                    .setTitle(R.string.contact_us_thanks_for_input_title)
                    .setMessage(R.string.contact_us_thanks_for_input_description)
                    .setPositiveButton(R.string.contact_us_thanks_for_input_positive_btn) { _, _ -> activity.close() }
                    .show()
            }
        }
    }
}
