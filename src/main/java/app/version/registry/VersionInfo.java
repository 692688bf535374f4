/*
 * A library name and version pair; LibraryVersion compares instances by both strings.
 */
package app.version.registry;

public abstract class VersionInfo {

    public abstract String getLibraryName();

    public abstract String getVersion();
}
