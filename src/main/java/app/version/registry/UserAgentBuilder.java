/*
 * Builds a user-agent string from name/version pairs. The set given at construction is formatted
 * once into a fixed prefix, and each getUserAgent call appends whatever the shared VersionRegistry
 * holds at that moment. The registry's HashSet also serves as the lock around each read of it.
 */
package app.version.registry;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentBuilder implements UserAgentProvider {

    public final VersionRegistry registry;
    public final String userAgentBase;

    public UserAgentBuilder(Set<VersionInfo> set, VersionRegistry versionRegistry) {
        this.userAgentBase = formatVersions(set);
        this.registry = versionRegistry;
    }

    /**
     * Joins the entries as name/version, separated by single spaces, in the set's iteration order.
     * A set holding a 1.0 and b 2.0 may give a/1.0 b/2.0, and an empty set gives an empty string.
     */
    public static String formatVersions(Set<VersionInfo> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<VersionInfo> it = set.iterator();
        while (it.hasNext()) {
            VersionInfo next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public final String getUserAgent() {
        String str = this.userAgentBase;
        VersionRegistry versionRegistry = this.registry;
        Set versions;
        synchronized (versionRegistry.versions) {
            versions = Collections.unmodifiableSet(versionRegistry.versions);
        }
        // An empty registry returns the prefix alone, with no trailing space.
        if (versions.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder().append(str).append(' ');
        Set registered;
        synchronized (versionRegistry.versions) {
            registered = Collections.unmodifiableSet(versionRegistry.versions);
        }
        return sb.append(formatVersions(registered)).toString();
    }
}
