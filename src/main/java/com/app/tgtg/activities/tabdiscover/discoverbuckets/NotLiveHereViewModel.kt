/*
 * A view model that only holds a UserRepository and adds nothing else.
 */
package com.app.tgtg.activities.tabdiscover.discoverbuckets

import androidx.lifecycle.ViewModel
import repository.UserRepository

class NotLiveHereViewModel(val userRepository: UserRepository) : ViewModel()
