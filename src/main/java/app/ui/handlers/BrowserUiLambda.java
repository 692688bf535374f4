/*
 * Computes one browser-related value on demand, picked by mode: an orientation log line, a
 * close-button view, a data store file, a header map or an animation value.
 */
package app.ui.handlers;

import android.content.Context;
import android.widget.ImageView;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.collections.MapsKt;

import com.synerix.android.downloader.valbefen.custom.FamilyCustom;

import app.config6.MivoViaConfig;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import app.core.OrientationUtils;

import storage.DataStoreFiles;

import norvetec.StringUtils;

public final class BrowserUiLambda implements Function0 {
    public final int mode;

    public final Object value;

    public BrowserUiLambda(Object obj, int i) {
        this.mode = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        // The mode fixes the type of value: 0 an activity, 1 a FamilyCustom, 2 a Context, 3 an
        // MivoViaConfig, otherwise a LottieAnimationState.
        switch (this.mode) {
            case 0:
                BaseCompatActivity baseCompatActivity = (BaseCompatActivity) this.value;
                int i = BaseCompatActivity.$stable;
                // Portrait is reported as the negation of isLandscape, so any configuration that
                // is not landscape counts as portrait.
                return StringUtils.concatWithFlag("onConfigurationChanged: portraitState: ", !OrientationUtils.isLandscape(baseCompatActivity));

            case 1:
                int i3 = FamilyCustom.$stable;
                // findViewById returns null when the view has no descendant with id ivClose, so
                // callers can receive null.
                return (ImageView) ((FamilyCustom) this.value).findViewById(R.id.ivClose);

            case 2:
                // DataStoreFiles resolves the fixed relative path against the given context, so
                // each context call points at the same named file.
                return DataStoreFiles.dataStoreFile((Context) this.value, "aqs/sessionDataStore.data");

            case 3:
                Pair[] pairs = new Pair[2];
                MivoViaConfig mivoViaConfig = (MivoViaConfig) this.value;
                pairs[0] = new Pair<>("app_platform", "Android");
                String appName = mivoViaConfig.appName;
                pairs[1] = new Pair<>("Synerix-Origin", appName);
                // Builds a two-entry map whose origin value is the config's appName. A null
                // appName goes into the map as it is.
                return MapsKt.mapOf(pairs);

            default:
                // The state's current value is unboxed as a float. For example, a stored 0.5
                // returns 0.5f.
                return ((Number) ((LottieAnimationState) this.value).getValue()).floatValue();
        }
    }
}
