/*
 * Fragment-scoped holder of a user repository, with no members beyond it.
 */
package com.app.tgtg.activities.postpurchase.notification

import androidx.lifecycle.ViewModel
import app.repository.UserRepository

class SolleTiaViewModel(
    val userRepository: UserRepository,
) : ViewModel()
