/*
 * Carries one experiment's name, variant and payload as serializable, parcelable data.
 */
package com.app.tgtg.model.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode without failing.
 */
@Serializable
@Parcelize
data class FeatureExperiment(
        var name: String? = null,
        var variant: String? = null,
        var payload: String? = null
) : Parcelable
