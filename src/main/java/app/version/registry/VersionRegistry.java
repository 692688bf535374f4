/*
 * Holds a shared set of versions, and readers synchronize on that set itself.
 */
package app.version.registry;

import java.util.HashSet;

public final class VersionRegistry {

    public static volatile VersionRegistry instance;
    public final HashSet versions = new HashSet();
}
