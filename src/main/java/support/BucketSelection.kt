package support

import app.http.retrofit.SerialDataN0

/**
 * Two abstract bases the release build merged into one class: Retrofit's parameter handler
 * ([handle] puts one argument of a service call into the request being built, as
 * app/multipart/PartSink.kt does for raw multipart parts) and Gson's unsafe allocator
 * ([allocate] makes an instance of a class without calling a constructor).
 */
abstract class BucketSelection {
    abstract fun handle(builder: SerialDataN0?, value: Any?)

    abstract fun allocate(type: Class<*>?): Any
}
