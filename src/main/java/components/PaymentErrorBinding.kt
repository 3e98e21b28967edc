package components

import app.network2.ApiClientFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import database.DatabaseModule
import module.AppModule

/**
 * The singleton component's builder: the module instances app/di's ApplicationComponent is built
 * from. app/listeners' buildComponent() sets the application context module and creates the
 * modules that are still unset.
 */
class PaymentErrorBinding {
    @JvmField var appConfig: ApplicationContextModule? = null
    @JvmField var firstModule: AppModule? = null
    @JvmField var secondModule: AppModule? = null
    @JvmField var thirdModule: AppModule? = null
    @JvmField var bucketRequestFactory: DatabaseModule? = null
    @JvmField var apiClientFactory: ApiClientFactory? = null
}
