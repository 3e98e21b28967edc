/*
 * Keeps the current user and device ids in memory, loads them from the identity storage at
 * construction, and on each later change writes changed ids back and notifies listeners. Reads and
 * writes of the identity go through a fair read/write lock. The listener set has its own monitor
 * and is copied before notification, so callbacks run outside both locks.
 */
package identity2

import listener.IdentityListener
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import util.CollectionUtils

class IdentityManager(identityStorage: IdentityStorage) {

  var initialized: Boolean   = false
    private set

  private val storage: IdentityStorageBase = identityStorage

  /**
   * true makes the lock fair, so waiting threads acquire it roughly in arrival order.
   */
  private val identityLock = ReentrantReadWriteLock(true)

  private var identity: Identity  = Identity(null, null)
  private val listenersLock = Object()

  private val listeners = LinkedHashSet<IdentityListener>()

  init {

    val page = identityStorage.preferences

    // getProperty with a null default yields null ids when no value is stored.
    val userId = page.properties.getProperty("user_id", null)
    val deviceId = page.properties.getProperty("device_id", null)
    // The listener set is still empty during construction, so this call only sets the identity and
    // marks the manager initialized.
    updateIdentity(Identity(userId, deviceId), UpdateType.Initialized)

  }

  fun addListener(listener: IdentityListener) {
    synchronized(listenersLock){
      listeners.add(listener)
    }
  }

  fun getIdentity():Identity {
    identityLock.read {
      return identity
    }
  }

  /**
   * Example: the old value (u1, d1) is replaced by (u2, d1) with a non-Initialized type. Only
   * user_id is written, and each listener receives only setUserId(u2).
   */
  fun updateIdentity(_identity:Identity, updateType: UpdateType) {

    // Snapshot taken under the write lock, just before the write, so the old and new identities can be diffed afterwards.
    val oldIdentity = identityLock.write {
      val previous = identity
      identity = _identity
      // initialized is set here even when the new identity equals the old one.
      if(updateType==UpdateType.Initialized) {
        initialized = true;
      }
      previous
    }

    // Data-class equality makes an identical update skip both the storage writes and the listener
    // callbacks.
    if(_identity!=oldIdentity) {
      val listenersCopy = synchronized(listenersLock){
        // The copy is taken under the monitor, so listeners added meanwhile do not disturb
        // iteration.
        CollectionUtils.toSet(listeners)
      }
      // Initialized values came from storage, so they are not written back.
      if(updateType!=UpdateType.Initialized) {
        // A null id is written as an empty string.
        if (_identity.userId != oldIdentity.userId) {
          (storage as IdentityStorage).preferences.putString("user_id", _identity.userId ?: "")
        }

        if (_identity.deviceId != oldIdentity.deviceId) {
          (storage as IdentityStorage).preferences.putString("device_id", _identity.deviceId ?: "")
        }
      }

      listenersCopy.forEach{
        if(_identity.userId!=oldIdentity.userId) {
          it.jarFile.setUserId(_identity.userId)
        }
        if(_identity.deviceId!=oldIdentity.deviceId) {
          it.jarFile.setDeviceId(_identity.deviceId)
        }
        // An Initialized update pushes both ids, so a changed id may reach a listener twice.
        if(updateType==UpdateType.Initialized) {
          it.jarFile.let{
            it.setUserId(_identity.userId)
            it.setDeviceId(_identity.deviceId)
          }
        }
      }

    }

  }

}
