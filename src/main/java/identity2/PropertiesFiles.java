package identity2;

import com.amplitude.id.utilities.PropertiesFile;
import java.util.Properties;

/**
 * The loaded key/values of Amplitude's PropertiesFile, which keeps them in a Kotlin-internal
 * property (public on the JVM); IdentityManager reads the persisted ids straight from them.
 */
final class PropertiesFiles {
    private PropertiesFiles() {}

    static Properties properties(PropertiesFile file) {
        return file.getUnderlyingProperties$core();
    }
}
