package app.location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.consent.state.LocationSettingsHelper
import app.hilt.HiltFragment
import app.ui.MainActivityNavigator
import com.braintreepayments.api.q_2
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.Locations
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import kotlinx.coroutines.launch

/**
 * The location picker: search a place or move the map, pick a radius, and apply it as the
 * place the lists are centred on; or follow the device's position.
 */
class LocationPickerFragment : HiltFragment(1) {
    /** Injected (HiltFragment variant 1). */
    lateinit var locationSettingsHelper: LocationSettingsHelper

    /** The app's navigation helpers (set by HiltFragment variant 1). */
    lateinit var braintreeHelper: q_2

    private val model: LocationPickerViewModel by viewModels()

    fun viewModel(): LocationPickerViewModel = model

    lateinit var locationView: LocationPickerView
    var hasNoResults = false
    var query = ""
    var fetchedLocations: List<LatLngInfo> = emptyList()
    var hasChanges = false
    var chosenPlace: Locations? = null
    private var returningFromSettings = false

    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) useCurrentLocation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        locationView = LocationPickerView(requireContext(), this)
        locationView.mapHolder.onCreate(savedInstanceState)
        return locationView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.mutableLocation.observe(viewLifecycleOwner) { LocationPickerCallback(this, 0).invoke(it) }
        model.mutableResult.observe(viewLifecycleOwner) { LocationPickerCallback(this, 1).invoke(it) }
        model.mutableSelection.observe(viewLifecycleOwner) { LocationPickerCallback(this, 2).invoke(it) }
    }

    override fun onResume() {
        super.onResume()
        locationView.mapHolder.onResume()
        // Back from the system settings with the permission granted: the device's position is used.
        if (returningFromSettings) {
            returningFromSettings = false
            if (hasLocationPermission()) useCurrentLocation()
        }
    }

    override fun onPause() {
        locationView.mapHolder.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        locationView.mapHolder.onDestroy()
        super.onDestroyView()
    }

    /** Searches places by name, nearest to the selected place first. */
    fun search(text: String) {
        query = text.trim()
        val near = model.locationManager.getClient().currentLatLng.let { LatLngInfo(it.latitude, it.longitude) }
        model.viewModelScope.launch { model.searchLocations(LocationRequest(query, near)) }
    }

    fun clearResults() {
        query = ""
        hasNoResults = false
        locationView.setData(emptyList())
    }

    /** Loads the stores' positions again. */
    fun onRefresh() {
        LocationPickerAction(locationView, 5).invoke()
    }

    /** The user is sent to the system settings; on return the permission is checked again. */
    fun prepareForSettings() {
        returningFromSettings = true
    }

    /**
     * Applies the marked place (the place chosen from the search, else the map's centre) with
     * [radiusKm], and closes the picker.
     */
    fun applyLocation(radiusKm: Double) {
        val target = chosenPlace?.mapCenter
            ?: locationView.mapAdapter?.getCameraTarget()?.let { LatLngInfo(it.latitude, it.longitude) }
            ?: return
        model.saveSelectedLocation(target, radiusKm)
        finishWithResult()
    }

    /** The lists follow the device: asks for the permission first when it is missing. */
    fun useCurrentLocation() {
        if (!hasLocationPermission()) {
            permissionRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            return
        }
        model.useCurrentLocation(locationView.binding.user.distanceSlider.value.toDouble())
        finishWithResult()
    }

    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Opened by the opt-in as the sign-up's last step (IS_ONBOARDING), the picker goes on to the
     * main screen in place of the steps; else the screen that opened it gets RESULT_OK.
     */
    private fun finishWithResult() {
        if (requireActivity().intent.getBooleanExtra("IS_ONBOARDING", false)) {
            MainActivityNavigator(requireActivity(), clearStack = true).start()
            return
        }
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }
}
