// R8 short name of com.google.firebase.components.ComponentFactory: create passes to createComponent.
package components

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

interface ComponentCreator : ComponentFactory<Any> {
    fun createComponent(container: ComponentContainer): Any

    override fun create(container: ComponentContainer): Any = createComponent(container)
}
