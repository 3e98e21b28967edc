// R8 short names of the Firebase registrars' component factories (private lambdas there): each
// `a` passes through to the factory of the registrar's first component.
package components

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar

private fun ComponentRegistrar.createFirst(container: ComponentContainer): Any =
    components[0].factory.create(container)!!

/** TransportRegistrar's TransportFactory. */
object TransportRegistrarFactory {
    @JvmStatic
    fun a(container: ComponentContainer): Any = TransportRegistrar().createFirst(container)
}

/** FirebaseDynamicLinkRegistrar's FirebaseDynamicLinks. */
object DynamicLinkRegistrarFactory {
    @JvmStatic
    fun a(container: ComponentContainer): Any = FirebaseDynamicLinkRegistrar().createFirst(container)
}

/** FirebaseInstallationsRegistrar's FirebaseInstallationsApi. */
object InstallationsRegistrarFactory {
    @JvmStatic
    fun a(container: ComponentContainer): Any = FirebaseInstallationsRegistrar().createFirst(container)
}

/** FirebaseMessagingRegistrar's FirebaseMessaging. */
object MessagingRegistrarFactory {
    @JvmStatic
    fun a(container: ComponentContainer): Any = FirebaseMessagingRegistrar().createFirst(container)
}
