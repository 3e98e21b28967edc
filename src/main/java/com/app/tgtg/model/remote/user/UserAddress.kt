package com.app.tgtg.model.remote.user

/**
 * The user's saved addresses are the same addresses an order is delivered to.
 */
typealias UserAddress = com.app.tgtg.model.remote.user.requests.UserAddress
