/*
 * Links each of four dietary choices to a string resource id that supplies its display text.
 */
package com.app.tgtg.model.remote.user.requests

import com.app.tgtg.R

enum class DietaryPreferences(val res: Int) {
    EVERYTHING(R.string.profile_menu_dietary_everything),
    VEGETARIAN(R.string.profile_menu_dietary_veggie),
    VEGAN(R.string.profile_menu_dietary_vegan),
    NOT_SPECIFIED(R.string.profile_menu_dietary_not_specified)
}
