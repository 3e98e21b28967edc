package identity2

import com.amplitude.core.State

// The setters IdentityManager calls on a listener's client state (listener.IdentityListener.jarFile).

fun State.setUserId(userId: String?) {
    this.userId = userId
}

fun State.setDeviceId(deviceId: String?) {
    this.deviceId = deviceId
}
