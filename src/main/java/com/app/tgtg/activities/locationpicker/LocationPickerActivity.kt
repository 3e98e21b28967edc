package com.app.tgtg.activities.locationpicker

import android.os.Bundle
import app.location.LocationPickerFragment
import app.obnedor.injection.ActivityInjector
import com.app.tgtg.R

/**
 * Hosts the location picker; it finishes with RESULT_OK once a location is applied.
 */
class LocationPickerActivity : ActivityInjector(10) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_picker_activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.locationPickerContainer, LocationPickerFragment())
                .commit()
        }
    }
}
