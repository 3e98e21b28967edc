package profile

/** Puts the user's address list back when deleting an address fails. */
typealias AddressUpdateCallback = app.editdata.AddressesSetter
