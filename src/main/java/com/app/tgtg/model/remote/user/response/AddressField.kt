/*
 * Names thirteen contact and address fields: name, email, phone, street parts, city, postal code,
 * country and state.
 */
package com.app.tgtg.model.remote.user.response

enum class AddressField {
    NAME,
    EMAIL,
    PHONE_NUMBER,
    PHONE_COUNTRY_CODE,
    ADDRESS_LINE1,
    ADDRESS_LINE2,
    STREET_NAME,
    HOUSE_NUMBER,
    HOUSE_NUMBER_ADDITION,
    CITY,
    POSTAL_CODE,
    COUNTRY_CODE,
    STATE,
}
