/*
 * Uses a kind code to produce one of four results from a captured object: Unit, a download-history
 * fragment with its arguments set, a cache log message, or a timeline DAO bound to a database.
 */
package androidx.room;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.downloads.DownloadHistoryFragment;

import app.instagram.store.UpUserDaoImpl;

import androidx.core.os.BundleKt;

import selnevia.instagram.video.downloader.photo.downloads.DownloadHistoryActivity;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase_Impl;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class l_2 implements Function0 {
    public final int b;
    public final Object c;

    public l_2(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.b;
        Object obj = this.c;
        switch (kind) {
            case 0:
                ((o_2) obj).getClass();
                return Unit.INSTANCE;
            case 1:
                Activity activity = (DownloadHistoryActivity) obj;
                Fragment fragment = new DownloadHistoryFragment();
                Intent intent = activity.getIntent();
                String from;
                // A missing intent or a missing "from" extra both give an empty string, so the
                // argument bundle never holds null for this key.
                if (intent == null || (from = intent.getStringExtra("from")) == null) {
                    from = "";
                }
                Intent pageIntent = activity.getIntent();
                // Defaults to page 0 when there is no intent or the extra is absent.
                int initPageIndex = pageIntent != null ? pageIntent.getIntExtra("init_page_index", 0) : 0;
                Pair[] pairs = new Pair[3];
                pairs[0] = new Pair<>("from", from);
                pairs[1] = new Pair<>("type", "activity");
                pairs[2] = new Pair<>("init_page_index", Integer.valueOf(initPageIndex));
                // Passes these three keys to the fragment as its arguments, with "type" fixed to
                // "activity".
                fragment.setArguments(BundleKt.bundleOf(pairs));
                return fragment;
            case 2:
                File file = (File) obj;
                return "[ResultCache] cached " + file.length() + " bytes -> " + file.getName();
            default:
                return new UpUserDaoImpl((InsTimelineDatabase_Impl) obj);
        }
    }
}
