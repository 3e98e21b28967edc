package app.listeners

import app.di.ApplicationComponent
import app.di.BaseApplication as ComponentDependencies
import app.network2.ApiClientFactory
import components.PaymentErrorBinding
import dagger.hilt.android.internal.modules.ApplicationContextModule as AppConfig
import database.DatabaseModule as BucketRequestFactory
import module.AppModule as DefaultModule

/**
 * Builds the component, creating default parts for any that are not set yet.
 *
 * DispatchingCallback.buildComponent() with the application as its target; kept here so that
 * app.di.BaseApplication reaches it while DispatchingCallback is not in the build.
 */
public fun buildComponent(target: Any?): Any {
    val model = PaymentErrorBinding()
    model.appConfig = AppConfig(target as ComponentDependencies)

    (model.firstModule ?: DefaultModule().also { model.firstModule = it })
    (model.secondModule ?: DefaultModule().also { model.secondModule = it })
    (model.thirdModule ?: DefaultModule().also { model.thirdModule = it })
    (model.bucketRequestFactory ?: BucketRequestFactory().also { model.bucketRequestFactory = it })
    (model.apiClientFactory ?: ApiClientFactory().also { model.apiClientFactory = it })

    val newInstance = ApplicationComponent(
        model.appConfig as AppConfig,
        model.firstModule as DefaultModule,
        model.secondModule as DefaultModule,
        model.thirdModule as DefaultModule,
        model.bucketRequestFactory as BucketRequestFactory,
        model.apiClientFactory as ApiClientFactory,
    )
    return newInstance
}
