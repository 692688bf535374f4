/*
 * Returns a value chosen by kind when invoked: a fixed string, null, another fixed string or a
 * compiled pattern for kinds 0 to 3, and for any other kind a File named download-cache under the
 * app's external files directory.
 */
package app.network2;

import android.content.Context;

import com.android.now.appcontext.AppContextHolder;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.regex.Pattern;

import app.ins.parse.InsAudioParser;

public final class MixedValueFactory implements Function0 {
    public final int kind;

    public MixedValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind selects which value this factory produces
        switch (kind) {
            case 0 -> {
                String NetworkLostMessage = "Network lost";
                return NetworkLostMessage;
            }
            case 1 -> {
                return null;
            }
            case 2 -> {
                InsAudioParser parser = InsAudioParser.INSTANCE;
                return "parsePayloadItemsData: No JSON found in content";
            }
            case 3 -> {
                // Group 1 is the first URL, through .tiktok.com/ and an optional v/, up to a slash
                // or question mark. A second http or https URL containing tiktoklite must follow
                // somewhere after it.
                Pattern pattern = Pattern.compile("(https?://.*?\\.tiktok\\.com/(?:v/)?.+?)[/?]+?.*?https?://.*?tiktoklite.*");
                return pattern;
            }
        }

        AppContextHolder.Companion holderCompanion = AppContextHolder.Companion;
        Context context = holderCompanion.getAppContext();
        // getExternalFilesDir can return null when shared storage is unavailable, and File(null,
        // child) then gives the relative path download-cache.
        File fileDir = context.getExternalFilesDir(null);

        File downloadCacheDir = new File(fileDir, "download-cache");
        return downloadCacheDir;
    }
}
