package messaging

/**
 * The push messaging service's injector in the service component (app/di's ServiceInjectorImpl);
 * the service's fields are read from the singleton component's providers directly.
 */
interface MessagingServiceInjector
