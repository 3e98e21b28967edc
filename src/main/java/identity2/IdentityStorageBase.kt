// Hand-restored name of com.amplitude.id.IdentityStorage (the interface of an identity store); passes through to it
package identity2

typealias IdentityStorageBase = com.amplitude.id.IdentityStorage
