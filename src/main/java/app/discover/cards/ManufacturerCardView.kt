package app.discover.cards

/** The discover list's manufacturer (delivery) card, under the name its click handlers use. */
typealias ManufacturerCardView = DeliveryCardView
