/*
 * Holds one static insertion-ordered map shared across the process by every user of this class.
 */
package app.repository.continuation;

import java.util.LinkedHashMap;

public abstract class Registry {
    public static final LinkedHashMap entries = new LinkedHashMap();
}
