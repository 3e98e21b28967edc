/*
 * Edits one field of the user, chosen by the "DATA" extra, with NAME as the default when the extra
 * is missing. onCreate shows only that field's section, fills it from the stored user, and hands
 * clicks and observed values to an EditDataListener with a mode number. submitChanges writes the
 * new value into the repository's update object and calls updateUser with a setter that holds the
 * old value. E-mail takes its own path: submitEmailChange checks both inputs and requests a change
 * code. Country, gender and dietary share one radio group built by showOptions, which keeps each
 * option's value in its button's tag.
 */
package com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.activities.injection.ActivityInjector
import app.common.LoadingController
import app.editdata.DietarySetter
import app.editdata.EditDataListener
import app.editdata.EditDataStringSetter
import app.editdata.GenderSetter
import app.editdata.PhoneNumberSetter
import app.listeners.email.EditorActionListener
import app.privacy.BackPressCallback
import app.util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.Country
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserGender
import editdata.EditDataType
import emailstatus.EventSource
import emailstatus.ResendType
import kotlinx.coroutines.launch

/**
 * Edits one piece of the user's data, chosen by the "DATA" launch argument: name, e-mail (a
 * change waits for the new address to be confirmed), phone number, country, gender or food
 * preference. The toolbar's action saves; a refused save puts the old value back.
 */
class EditDataActivity : ActivityInjector(7) {
    private val model: EditDataViewModel by viewModels()
    /**
     * This is set in onCreate, and the companion helpers read it, so they must not run before
     * onCreate.
     */
    lateinit var binding: Views
    var loadingController: LoadingController? = null
    private val backPressedCallback = BackPressCallback(5, this)
    /**
     * This is set once in onCreate; submitChanges branches on it.
     */
    lateinit var type: EditDataType

    /** The views of layout edit_data_view; only the section of the edited field is shown. */
    class Views(val root: View) {
        val toolbarTitle: TextView = root.findViewById(R.id.tvToolbarTitle)
        val actionButton: View = root.findViewById(R.id.ibAction)
        val backButton: View = root.findViewById(R.id.ivToolbarBack)
        val nameInput: EditText = root.findViewById(R.id.etName)
        val emailSection: LinearLayout = root.findViewById(R.id.llEmail)
        val emailInput: EditText = root.findViewById(R.id.etEmail)
        val confirmInput: EditText = root.findViewById(R.id.etConfirmEmail)
        val verifyEmailLayout: LinearLayout = root.findViewById(R.id.llVerifyEmail)
        val verifyEmailDescription: TextView = root.findViewById(R.id.tvVerifyEmailDescription)
        val cancelEmailBtn: TextView = root.findViewById(R.id.tvCancelEmailChange)
        val phoneSection: LinearLayout = root.findViewById(R.id.llPhone)
        val phoneCodeInput: EditText = root.findViewById(R.id.etPhoneCountryCode)
        val phoneInput: EditText = root.findViewById(R.id.etPhoneNumber)
        val options: RadioGroup = root.findViewById(R.id.rgOptions)
        val loadingContainer: View = root.findViewById(R.id.loadingContainer)
        val toolbar: app.databinding.ToolbarBinding = app.databinding.ToolbarBinding.bind(root.findViewById(R.id.toolbar))
    }

    /**
     * This method and the viewModel property return the same model. The property's getter gets
     * another JVM name because its default name would clash with this method.
     */
    fun getViewModel(): EditDataViewModel = model

    // Some callers read it as a property.
    @get:JvmName("viewModelProperty")
    val viewModel: EditDataViewModel get() = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Views(layoutInflater.inflate(R.layout.edit_data_view, null, false))
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(backPressedCallback)
        type = intent.getSerializableExtra("DATA") as EditDataType? ?: EditDataType.NAME

        binding.backButton.setOnClickListener { EditDataListener(this, 4).invoke(it) }
        binding.actionButton.setOnClickListener { EditDataListener(this, 2).invoke(it) }
        binding.cancelEmailBtn.setOnClickListener { EditDataListener(this, 6).invoke(it) }
        val user = model.userRepository.getUser()
        // Each branch makes only its own section visible; the other sections keep the visibility
        // set in the layout.
        when (type) {
            EditDataType.NAME -> {
                binding.toolbarTitle.setText(R.string.profile_edit_name_title)
                binding.nameInput.visibility = View.VISIBLE
                binding.nameInput.setText(user.name)
                binding.nameInput.setOnEditorActionListener(EditorActionListener(1, this))
            }
            EditDataType.EMAIL -> {
                binding.toolbarTitle.setText(R.string.profile_edit_email_title)
                binding.emailSection.visibility = View.VISIBLE
                showCurrentEmail(user.email.orEmpty())
                binding.confirmInput.setOnEditorActionListener(EditorActionListener(1, this))
                model.fetchEmailStatus(EventSource.ON_CREATE_ACTIVITY)
            }
            EditDataType.PHONE -> {
                binding.toolbarTitle.setText(R.string.profile_edit_phone_title)
                binding.phoneSection.visibility = View.VISIBLE
                binding.phoneCodeInput.setText(user.phoneCountryCode)
                binding.phoneInput.setText(user.phoneNumber)
            }
            EditDataType.COUNTRY -> {
                binding.toolbarTitle.setText(R.string.profile_edit_country_title)
                // Countries load in a coroutine, so the options appear after onCreate returns. A
                // save before then finds no checked button and keeps the old country.
                lifecycleScope.launch { showCountries(this@EditDataActivity, model.getSortedCountries(), user.countryIso) }
            }
            EditDataType.GENDER -> {
                binding.toolbarTitle.setText(R.string.profile_edit_gender_title)
                // Each enum value is paired with its label, and the user's current value starts
                // out checked.
                showOptions(UserGender.values().map { it to getString(it.res) }, user.gender)
            }
            EditDataType.DIETARY -> {
                binding.toolbarTitle.setText(R.string.profile_edit_dietary_title)
                showOptions(DietaryPreferences.values().map { it to getString(it.res) }, user.dietary)
            }
        }

        // Each observer passes its value to an EditDataListener with its own mode number.
        model.loadingLiveData.observe(this) { EditDataListener(this, 11).invoke(it) }
        model.errorLiveData.observe(this) { EditDataListener(this, 12).invoke(it) }
        model.confirmedLiveData.observe(this) { EditDataListener(this, 14).invoke(it) }
        model.emailStatusEvent.observe(this) { EditDataListener(this, 10).invoke(it) }
        model.emailChangeEvent.observe(this) { EditDataListener(this, 9).invoke(it) }
        setupContentLayout()
    }

    /**
     * The group is cleared first, so a second call replaces the options instead of adding to them.
     * Each button gets a generated id so that check() can find it, and carries its value in the
     * tag that selectedOption reads back. The button whose value equals current starts out
     * checked.
     */
    private fun <T> showOptions(options: List<Pair<T, String>>, current: T?) {
        binding.options.visibility = View.VISIBLE
        binding.options.removeAllViews()
        options.forEachIndexed { index, (value, label) ->
            val button = RadioButton(this)
            button.id = View.generateViewId()
            button.text = label
            button.tag = value
            binding.options.addView(button)
            if (value == current) binding.options.check(button.id)
        }
    }

    /**
     * Returns null when nothing is checked, because checkedRadioButtonId is then -1 and no view
     * matches it.
     */
    private fun selectedOption(): Any? =
        binding.options.findViewById<RadioButton>(binding.options.checkedRadioButtonId)?.tag

    fun onActionButtonClick() = submitChanges()

    /** Saves the edited field; the setter given along puts the old value back if the server refuses. */
    fun submitChanges() {
        // The update object is edited in place. Each branch reads the old value first so that the
        // setter given to updateUser can restore it.
        val update = model.userRepository.getUserUpdate()
        when (type) {
            EditDataType.NAME -> {
                val old = update.name.orEmpty()
                // The trimmed input is stored even when it is empty.
                update.name = binding.nameInput.text.toString().trim()
                model.updateUser(EditDataStringSetter(model, old, 0))
            }
            // E-mail does not call updateUser; it asks for a confirmation code instead.
            EditDataType.EMAIL -> submitEmailChange(this, binding.emailInput.text.toString().trim())
            EditDataType.PHONE -> {
                val oldNumber = update.phoneNumber
                val oldCode = update.phoneCountryCode
                update.phoneCountryCode = binding.phoneCodeInput.text.toString().trim()
                update.phoneNumber = binding.phoneInput.text.toString().trim()
                model.updateUser(PhoneNumberSetter(model, oldNumber, oldCode, 0))
            }
            EditDataType.COUNTRY -> {
                val old = update.countryIso
                // With no country checked, the old ISO is kept and the save sends it unchanged.
                update.countryIso = (selectedOption() as Country?)?.iso ?: old
                // Here the lambda sets the old ISO back, in the place where the other fields pass
                // a setter object.
                model.updateUser { update.countryIso = old }
            }
            EditDataType.GENDER -> {
                val old = update.gender
                // With no button checked, gender is set to null.
                update.gender = selectedOption() as UserGender?
                model.updateUser(GenderSetter(model, old, 0))
            }
            EditDataType.DIETARY -> {
                val old = update.dietary
                update.dietary = selectedOption() as DietaryPreferences?
                model.updateUser(DietarySetter(model, old, 0))
            }
        }
    }

    fun showCurrentEmail(email: String) {
        binding.emailInput.setText(email)
    }

    fun setupEmailViews() {
        binding.emailSection.visibility = View.VISIBLE
    }

    fun updateEmailViews() {
        binding.confirmInput.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }

    companion object {
        const val DEFAULT_INT = 0

        /** Asks for the change to [email] once both fields agree on an address. */
        fun submitEmailChange(activity: EditDataActivity, email: String) {
            // The confirmation is trimmed the same way as the address, so extra spaces alone do
            // not cause a mismatch.
            val confirm = activity.binding.confirmInput.text.toString().trim()
            // The validity check runs before the match check, so an invalid address is flagged on
            // emailInput even when both fields agree.
            if (ViewUtils.isInvalidEmail(email)) {
                activity.binding.emailInput.error = activity.getString(R.string.profil_edit_email_error_valid_email)
                return
            }
            // Example: a valid address whose confirmation differs by one letter puts the error on
            // confirmInput and sends nothing.
            if (email != confirm) {
                activity.binding.confirmInput.error = activity.getString(R.string.profile_edit_email_mismatch)
                return
            }
            // A code is requested only once both checks have passed.
            activity.getViewModel().requestEmailChangeCode(email, ResendType.SAVE_NEW_CHANGE)
        }

        /** Lists [countries] to choose from, with [currentIso] chosen. */
        fun showCountries(activity: EditDataActivity, countries: List<Country>, currentIso: String?) {
            // The current country is matched by ISO; with a null ISO or no match, nothing starts
            // out checked. A null displayName shows as an empty label.
            activity.showOptions(countries.map { it to it.displayName.orEmpty() }, countries.firstOrNull { it.iso == currentIso })
        }
    }
}
