// Stand-in for Adyen Checkout 4's components-core (not served by the registry): only what the app
// calls. The real SDK's models are plain JSON-backed objects, each with a SERIALIZER that turns it
// into and out of the JSONObject the Adyen API sends.
package com.adyen.checkout.components.model;

import org.json.JSONObject;

/** Base of the SDK's JSON models. */
public abstract class ModelObject {

    /** Reads and writes one model type as JSON. */
    public interface Serializer<T extends ModelObject> {
        JSONObject serialize(T modelObject);

        T deserialize(JSONObject jsonObject);
    }
}
