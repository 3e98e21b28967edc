package listener

import com.amplitude.core.State

/**
 * Listens to an identity manager for a client: the manager writes changed user and device ids
 * into the client's state ([jarFile]), as Amplitude's AnalyticsIdentityListener does.
 */
class IdentityListener(val jarFile: State)
