package address

/** The checkout's address dialog as the address form's parent sees it. */
typealias AddressListener = app.address.ManufactureAddressFragment.AddressDetailsListener
