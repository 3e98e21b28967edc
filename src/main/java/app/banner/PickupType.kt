package app.banner

/** What the order banner's popup explains how to collect: a surprise bag or a parcel. */
enum class PickupType {
    Bag,
    Parcel,
}
