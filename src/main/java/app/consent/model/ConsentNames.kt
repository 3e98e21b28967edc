package app.consent.model

// The consent descriptions under the names the consent screens import.
typealias ConsentDescription = TrackingConsentDescription
typealias ConsentServiceDescription = TrackingConsentServiceDescription
typealias ConsentStorageBodyWithLink = TrackingConsentDataStorageBodyWithLink
typealias ConsentStorageDescription = TrackingConsentDataStorageDescription
