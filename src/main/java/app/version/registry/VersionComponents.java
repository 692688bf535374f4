/*
 * Creates components that publish a VersionInfo, either from fixed name and version strings or
 * from a name plus a provider that reads the version from a Context.
 */
package app.version.registry;

import android.content.Context;

import com.applovin.impl.privacy.cmp.g_2;

import state.ConstantVersionFactory;

import zr.l_2;

public final class VersionComponents {

    public static zr.a_2<?> createVersionComponent(String str, String str2) {
        // The LibraryVersion is built right away, so a null version throws NullPointerException
        // here rather than later.
        LibraryVersion libraryVersion = new LibraryVersion(str, str2);
        zr.a_2.a_3 builder = zr.a_2.a(VersionInfo.class);
        builder.e = 1;
        builder.f = new ConstantVersionFactory(libraryVersion);
        return builder.b();
    }

    public static zr.a_2<?> createContextVersionComponent(String str, VersionProvider<Context> versionProvider) {
        zr.a_2.a_3 builder = zr.a_2.a(VersionInfo.class);
        builder.e = 1;
        builder.a(l_2.b(Context.class));
        builder.f = new g_2(str, versionProvider);
        return builder.b();
    }

    public interface VersionProvider<T> {

        String provideVersion(Context context);
    }
}
