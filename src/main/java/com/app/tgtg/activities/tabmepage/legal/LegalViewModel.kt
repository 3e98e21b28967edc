package com.app.tgtg.activities.tabmepage.legal

import androidx.lifecycle.ViewModel
import app.repository.AppRepository
import tracking.EventTrackingManager

/** The legal pages' links come from the app settings the server sends ([repository]). */
class LegalViewModel(
    val repository: AppRepository,
    val tracking: EventTrackingManager,
) : ViewModel()
