// Hand-restored name of com.amplitude.id.IdentityUpdateType (Initialized, Updated); passes through to it
package identity2

typealias UpdateType = com.amplitude.id.IdentityUpdateType
