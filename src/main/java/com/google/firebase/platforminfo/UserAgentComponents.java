package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;
import java.util.Set;

/**
 * The pieces of DefaultUserAgentPublisher's component factory that are package-private in
 * platforminfo (so this class sits in its package), for the release build's inlined copy of it.
 */
public final class UserAgentComponents {
    private UserAgentComponents() {
    }

    /** The library versions registered as components in [container]. */
    public static Set<?> libraryVersions(ComponentContainer container) {
        return container.setOf(LibraryVersion.class);
    }

    /** A DefaultUserAgentPublisher of [versions] and the versions in [registrar]. */
    @SuppressWarnings("unchecked")
    public static UserAgentPublisher publisher(Set<?> versions, GlobalLibraryVersionRegistrar registrar) {
        return new DefaultUserAgentPublisher((Set<LibraryVersion>) versions, registrar);
    }
}
