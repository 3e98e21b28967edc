/*
 * Service-scoped injection component that stores only the application component for the two
 * service injector interfaces it implements.
 */
package app.di;

public final class ServiceInjectorImpl implements background.BackgroundServiceInjector,
        messaging.MessagingServiceInjector, dagger.hilt.internal.GeneratedComponent {

    public final ApplicationComponent module;

    public ServiceInjectorImpl(ApplicationComponent module) {

        this.module = module;
    }
}
