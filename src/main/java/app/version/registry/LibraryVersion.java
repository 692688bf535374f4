/*
 * An immutable pair of a library name and a version that implements VersionInfo by value. equals
 * accepts any VersionInfo with matching strings, and hashCode and toString are built from the same
 * two fields.
 */
package app.version.registry;

import util.BuilderHelper;

public final class LibraryVersion extends VersionInfo {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is null-checked. A null libraryName is stored as is and makes equals and
        // hashCode throw NullPointerException.
        if (version != null) {
            this.version = version;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof VersionInfo)) {
            VersionInfo versionInfo = (VersionInfo) obj;
            if (this.libraryName.equals(versionInfo.getLibraryName()) && this.version.equals(versionInfo.getVersion())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a libraryName that hashes to 1: 1 ^ 1000003 = 1000002, and 1000002 * 1000003 wraps
        // in int arithmetic to -722379962 before the XOR with the version's hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return BuilderHelper.appendAndBuild(sb, this.version, "}");
    }
}
