// Stands for facebook-core's com.facebook.GraphRequest.KeyValueSerializer (writeString), which is
// private in the SDK and so can't be implemented from here: a key/value sink for request parameters.
package params

interface ParamSink {
    fun addParam(key: String, value: String)
}
