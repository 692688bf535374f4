/*
 * Builds on demand a log line reporting whether live wallpapers are supported and whether a
 * wallpaper may be set, from two flags fixed at construction.
 */
package app.wallpaper;

import kotlin.jvm.functions.Function0;

public final class WallpaperSupportLogMessage implements Function0 {
    public final boolean supportsLiveWallpapers;

    public final boolean canSetWallpaper;
    public WallpaperSupportLogMessage(boolean z2, boolean z8) {
        this.supportsLiveWallpapers = z2;
        this.canSetWallpaper = z8;
    }

    @Override
    public final Object invoke() {
        return "isLiveWallpaperSupported: supportsLiveWallpapers: " + this.supportsLiveWallpapers + ", canSetWallpaper: " + this.canSetWallpaper;
    }
}
