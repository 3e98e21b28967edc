/*
 * Names an item's delivery options: home, pickup, or both.
 */
package com.app.tgtg.model.remote.item

enum class DeliveryMethod {
    HOME, PICKUP, HOME_AND_PICKUP
}
