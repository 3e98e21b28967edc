/*
 * Default deserializer for BasicItem that ignores the class name and always returns Item's
 * serializer.
 */
package app.network2

import com.app.tgtg.model.remote.item.response.Item

import kotlinx.serialization.KSerializer

object ItemSerializerProvider : (String?) -> KSerializer<out Item> {
    override fun invoke(p1: String?): KSerializer<out Item> {
        return Item.serializer()
    }
}
