/*
 * Links each demographics question screen to two Android string resource IDs: its question text
 * and its details text. The gender and date-of-birth screens share the same details string.
 */
package com.app.tgtg.model.remote

import com.app.tgtg.R

enum class DemographicsScreens(
    val question: Int,
    val details: Int,
) {
    GENDER_SCREEN(
        R.string.demographics_question_gender,
        R.string.demographics_question_about_details
    ),
    DATE_OF_BIRTH_SCREEN(
        R.string.demographics_question_birth,
        R.string.demographics_question_about_details
    ),
    FOOD_PREFERENCES_SCREEN(
        R.string.demographics_question_dietary,
        R.string.demographics_question_dietary_details
    ),
    POSTAL_CODE_SCREEN(
        R.string.demographics_question_postal,
        R.string.demographics_question_postal_details
    ),
}
