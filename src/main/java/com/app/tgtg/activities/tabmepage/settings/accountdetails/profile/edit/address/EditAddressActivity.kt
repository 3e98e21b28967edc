/*
 * Shows a form for one user address, whose type the view model reads from its saved state, and
 * fills it from that saved address when one exists. onCreate looks up every required view, binds
 * them into a ViewStateHolder, then wires click and text listeners that call back into this
 * activity. Field edits and country picks reach onFieldChanged, which shows the toolbar's action
 * button. The country list loads in a coroutine into popupWindow. The view model's update, error
 * and confirmation events are observed here.
 */
package com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.activities.injection.ActivityInjector
import app.privacy.BackPressCallback
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import com.app.tgtg.customview.InputFieldView
import app.databinding.ToolbarBinding
import app.databinding.ViewStateHolder
import dialogs.SpinnerDialog
import app.ui.editaddress.AddressFieldChangeListener
import app.ui.editaddress.AddressResultHandler
import app.ui.editaddress.EditAddressClickListener
import app.ui.editaddress.UserAddressType
import java.util.Locale
import observers.FunctionObserver
import app.observer.SwitchingObserver
import app.util.ViewUtils
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBindings
import androidx.databinding.h_2
import androidx.lifecycle.lifecycleScope
import app.ui.editaddress.*
import com.app.tgtg.model.remote.Country
import kotlinx.coroutines.launch

class EditAddressActivity : ActivityInjector(8) {

    val viewModel: EditDataViewModel by viewModels()
    /**
     * Null until onCreate assigns it; every later use dereferences it with !!, so nothing that
     * touches the views may run before onCreate.
     */
    var binding: ViewStateHolder? = null
    var spinnerType: SpinnerDialog? = null
    /**
     * Starts as the view model's initial country and is replaced by each country the user picks;
     * countryCode exposes it.
     */
    var currentCountry: String? = null
    /**
     * Added to the dispatcher in onCreate and removed in onDestroy.
     */
    private val onBackPressedCallback = BackPressCallback(6, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parent is given, so the root view is only attached by setContentView below.
        val view = layoutInflater.inflate(R.layout.edit_address_view, null, false)
        binding = run {
            // Looks up a child view that the layout must contain
            fun <T : View> requireChild(id: Int): T {
                // The cast to T is unchecked, so a view of the wrong class is not caught here but
                // where it is first used as T.
                @Suppress("UNCHECKED_CAST")
                return ViewBindings.findChildViewById<View>(view, id) as T?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            // Each lookup throws NullPointerException naming the resource, so a layout without any
            // of these views fails when the screen opens.
            val btnDeleteAddress = requireChild<TextView>(R.id.btnDeleteAddress)
            val countryField = requireChild<TextView>(R.id.countryField)
            val countryTitle = requireChild<TextView>(R.id.countryTitle)
            val editAddressToolbar = ToolbarBinding.bind(requireChild<View>(R.id.editAddressToolbar))
            val editAddressView = requireChild<ScrollView>(R.id.editAddressView)
            val inputFieldAddress = requireChild<InputFieldView>(R.id.inputFieldAddress)
            val inputFieldAddressLine = requireChild<InputFieldView>(R.id.inputFieldAddressLine)
            val inputFieldCity = requireChild<InputFieldView>(R.id.inputFieldCity)
            val inputFieldPostalCode = requireChild<InputFieldView>(R.id.inputFieldPostalCode)
            val inputFieldProvince = requireChild<InputFieldView>(R.id.inputFieldProvince)
            val ivRightIcon = requireChild<ImageView>(R.id.ivRightIcon)
            // The root must be a ConstraintLayout; later code casts each holder field back to its
            // concrete view or binding type.
            ViewStateHolder(
                view as ConstraintLayout,
                btnDeleteAddress,
                countryField,
                countryTitle,
                editAddressToolbar,
                editAddressView,
                inputFieldAddress,
                inputFieldAddressLine,
                inputFieldCity,
                inputFieldPostalCode,
                inputFieldProvince,
                ivRightIcon
            )
        }
        setContentView(binding!!.root)
        ViewUtils.setStatusBarColor(window, this, R.color.neutral_10)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        // A null address type, or any other value, leaves the toolbar title unchanged.
        when (viewModel.addressType) {
            UserAddressType.HOME -> (binding!!.editAddressToolbar as ToolbarBinding).titleView.text =
                getString(R.string.profile_edit_address_home_toolbar_title)
            UserAddressType.WORK -> (binding!!.editAddressToolbar as ToolbarBinding).titleView.text =
                getString(R.string.profile_edit_address_work_toolbar_title)
            UserAddressType.OTHER -> (binding!!.editAddressToolbar as ToolbarBinding).titleView.text =
                getString(R.string.profile_edit_address_other_toolbar_title)
            else -> {}
        }
        // Hidden until a field or the country differs from what was loaded.
        setActionButtonVisible(false)
        // Runs in the background; until it completes, popupWindow stays null.
        loadAddressAndShowFilteredCountries()
        // Refreshes the user in the background; the form below is filled from the data already
        // held and is not refilled by this call.
        viewModel.fetchAddressData()
        (binding!!.countryField as TextView).text =
            viewModel.initialCountryIso?.let { Locale("", it).displayCountry }
        currentCountry = viewModel.initialCountryIso
        // With a saved address the fields are filled from it and its own country replaces the one
        // set above. Without one the delete button keeps its default style and gets no click
        // listener.
        val address1 = viewModel.findAddress()
        address1?.let {
            (binding!!.inputFieldAddress as InputFieldView).setText(it.address1)
            (binding!!.inputFieldAddressLine as InputFieldView).setText(it.address2)
            (binding!!.inputFieldProvince as InputFieldView).setText(it.state)
            (binding!!.inputFieldPostalCode as InputFieldView).setText(it.postalCode)
            (binding!!.inputFieldCity as InputFieldView).setText(it.city)
            (binding!!.countryField as TextView).text =
                it.country?.let { countryIso -> Locale("", countryIso).displayCountry }
            TextViewCompat.setTextAppearance(binding!!.btnDeleteAddress as TextView, R.style.Button_M_Red)
            (binding!!.btnDeleteAddress as TextView).setOnClickListener(EditAddressClickListener(this, 0))
        }
        (binding!!.countryField as TextView).setOnClickListener(EditAddressClickListener(this, 1))
        (binding!!.editAddressToolbar as ToolbarBinding).backButton.setOnClickListener(EditAddressClickListener(this, 2))
        (binding!!.editAddressToolbar as ToolbarBinding).ibAction.setOnClickListener(EditAddressClickListener(this, 3))
        // Each field gets its own listener, built from that field and this activity.
        val inputFieldAddress = binding!!.inputFieldAddress as InputFieldView
        inputFieldAddress.setTextChangeListener(AddressFieldChangeListener(inputFieldAddress, this))
        val inputFieldAddressLine = binding!!.inputFieldAddressLine as InputFieldView
        inputFieldAddressLine.setTextChangeListener(AddressFieldChangeListener(inputFieldAddressLine, this))
        val inputFieldProvince = binding!!.inputFieldProvince as InputFieldView
        inputFieldProvince.setTextChangeListener(AddressFieldChangeListener(inputFieldProvince, this))
        val inputFieldPostalCode = binding!!.inputFieldPostalCode as InputFieldView
        inputFieldPostalCode.setTextChangeListener(AddressFieldChangeListener(inputFieldPostalCode, this))
        val inputFieldCity = binding!!.inputFieldCity as InputFieldView
        inputFieldCity.setTextChangeListener(AddressFieldChangeListener(inputFieldCity, this))
        // Confirmed updates and errors are each handled by an AddressResultHandler, told apart by
        // the number passed in.
        viewModel.updateEvent.observe(this, SwitchingObserver(7, this))
        viewModel.errorLiveData.observe(this, FunctionObserver(27, AddressResultHandler(this, 0)))
        viewModel.confirmedLiveData.observe(this, FunctionObserver(27, AddressResultHandler(this, 1)))
    }

    /** The view model, as the screen's listeners call it. */
    fun viewModel(): EditDataViewModel = viewModel

    /** The ISO code of the country the address is in. */
    val countryCode: String? get() = currentCountry

    /** The country list the country field opens. */
    var popupWindow: SpinnerDialog? = null

    /** Shows the save button while the form differs from the saved address. */
    fun onFieldChanged(changed: Boolean) = setActionButtonVisible(changed)

    /** Fills the country list with the countries the app is offered in. */
    private fun loadAddressAndShowFilteredCountries() {
        // getSortedCountries is a suspend call, so the dialog is built in a coroutine tied to the
        // activity's lifecycle.
        lifecycleScope.launch {
            popupWindow = SpinnerDialog(this@EditAddressActivity, viewModel.getSortedCountries(), h_2(2, this@EditAddressActivity))
        }
    }

    /** A country picked from the list: shown in the country field, saved with the address. */
    fun onCountrySelected(country: Country) {
        // Safe call, because the list may not have loaded yet when this runs.
        popupWindow?.dismiss()
        currentCountry = country.iso
        (binding!!.countryField as TextView).text = country.iso?.let { Locale("", it).displayCountry }
        // Compared with the saved address's country, which is null when there is no address, so
        // any picked country then shows the button. Picking the saved country again does not hide
        // a button that is already shown.
        if (country.iso != viewModel.findAddress()?.country) onFieldChanged(true)
    }

    override fun onDestroy() {
        // Removes the callback before the activity is torn down, so the dispatcher drops its
        // reference to this activity.
        onBackPressedCallback.remove()
        super.onDestroy()
    }

    /**
     * GONE also frees the button's space in the toolbar layout.
     */
    private fun setActionButtonVisible(visible: Boolean) {
        (binding!!.editAddressToolbar as ToolbarBinding).ibAction.visibility =
            if (visible) View.VISIBLE else View.GONE
    }
}
