package app.media.download;

import android.net.Uri;


import norvetec.StringUtils;

import kotlin.collections.ArraysKt;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

import java.io.File;

import okhttp3.Request;

import kotlin.jvm.functions.Function0;

/**
 * value must match the type its kind casts to, or invoke throws ClassCastException.
 */
public final class MixedLogMessage implements Function0 {
    public final int kind;
    public final Object value;

    public MixedLogMessage(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1, 3 and 4 cast value to File, Uri, MainActivity and Request (kind 2 was an InMobi SDK
        // internal, which isn't in the build). Any other kind
        // expects an Object[], joined with "--".
        switch (this.kind) {
            case 0: {
                File file = (File) this.value;
                // length is 0 when the file does not exist.
                long length = file.length();
                return "Audio file downloaded to " + file + "(" + length + "), start mux...";
            }
            case 1: {
                return "setWallpaperManager: videoUri: " + (Uri) this.value;
            }
            case 3: {
                return StringUtils.concatWithFlag("MainT:: delayWindowFocus: hasFocus: ", ((MainActivity) this.value).hasFocus);
            }
            case 4: {
                return "queryProductList fail(" + ((Request) this.value).url() + ")";
            }
            default: {
                return ArraysKt.joinToString((Object[]) this.value, "--", "", "", -1, "...", null);
            }
        }
    }
}
