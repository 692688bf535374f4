/*
 * Picks by kind among five lazily computed values from one target whose type must match the kind.
 * Kind 0 builds an exception log message, and kind 1 delegates to Ce.g. Kind 2 reads a
 * GuideActivity's type extra, kind 3 finds the ivBgPic ImageView inside a FamilyCustomView, and
 * any other kind builds a log message for an InsUpUser.
 */
package app.parse;

import android.widget.ImageView;

import com.inmobi.media.Ce;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.guide.GuideActivity;

import app.ads.family.FamilyCustomView;

import app.timeline2.InsUpUser;

import kotlin.jvm.functions.Function0;

public final class ParseInfoSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ParseInfoSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The exception is added through its toString(), which gives the class name
                // followed by the message.
                return "reportParseInfo: findHashTags: e" + ((Exception) obj);
            case 1:
                return Ce.g((Ce) obj);
            case 2:
                GuideActivity guideActivity = (GuideActivity) obj;
                int i2 = GuideActivity.DEFAULT_FLAGS;
                String stringExtra = guideActivity.getIntent().getStringExtra("type");
                // A missing type extra becomes the empty string, so kind 2 never returns null.
                if (stringExtra == null) {
                    return "";
                }
                return stringExtra;
            case 3:
                return (ImageView) ((FamilyCustomView) obj).findViewById(R.id.ivBgPic);
            default:
                return "TimelineTT:: deleteNoUseUpUser: insUpUser: " + ((InsUpUser) obj);
        }
    }
}
