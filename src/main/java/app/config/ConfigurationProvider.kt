package app.config

import androidx.work.Configuration

/**
 * Implemented by MainApplication: WorkManager's configuration provider, so WorkManager starts on
 * first use (the singleton component asks for it while MainApplication is injected) with the
 * default configuration.
 */
interface ConfigurationProvider : Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
