/*
 * A Function0 selected by index that returns fixed values. Index 0 returns a new Item built with
 * 100. Index 1 returns a log prefix string. Any other index returns a compiled pattern for http or
 * https URLs on one domain.
 */
package app.supplier;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
    public final int which;

    public LazyValueSupplier(int which) {
        this.which = which;
    }

    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                return new Item(100);
            case 1:
                Object t = MainActivity.Companion;
                return "MainT:: onRestoreInstanceState: ";
            default:
                // The pattern is compiled again on every call, and the trailing .* lets any path
                // after the domain match.
                return Pattern.compile("https?://.*picuki\\.com/.*");
        }
    }
}
