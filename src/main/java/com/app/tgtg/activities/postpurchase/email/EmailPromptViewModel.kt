/*
 * Fragment-scoped holder of an event tracking manager and the API service; it declares no members
 * of its own.
 */
package com.app.tgtg.activities.postpurchase.email

import androidx.lifecycle.ViewModel
import app.api2.TgtgApi
import app.tracking.EventTrackingManager

class EmailPromptViewModel(
    val eventTrackingManager: EventTrackingManager,
    val apiService: TgtgApi,
) : ViewModel()
