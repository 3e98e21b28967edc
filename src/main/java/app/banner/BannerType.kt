package app.banner

/** The main screen's banners and popups, most urgent first: PopupQueue shows them in this order. */
enum class BannerType {
    ActiveOrderBannerAndPopup,
    ReservationChanged,
    ReservationsChanged,
    CollectionTimeChangedSingle,
    CollectionTimesChanged,
    VoucherBannerAndPopup,
    ConfirmEmail,
    Manufacturer,
    ManufacturerNewItems,
    FavoriteForSale,
}
