/*
 * A user's gender choice, each value carrying the string resource used as its label.
 */
package com.app.tgtg.model.remote.user.requests

import com.app.tgtg.R

enum class UserGender(val res: Int) {
    FEMALE(R.string.profile_menu_gender_female),
    MALE(R.string.profile_menu_gender_male),
    OTHER(R.string.profile_menu_gender_other),
    NOT_SPECIFIED(R.string.profile_menu_gender_not_specified)
}
