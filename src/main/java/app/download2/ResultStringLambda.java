/*
 * Kinds 0 and 1 turn a JSON result string or an InsHighlight into log text; any other kind loads
 * the play_loading_anim animation for a MultiInfoLayout.
 */
package app.download2;

import android.view.animation.AnimationUtils;

import app.timeline2.InsHighlight;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

import kotlin.jvm.functions.Function0;

public final class ResultStringLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ResultStringLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String resultJson = (String) this.target;
                return "BrowserTT:: receiveJsParseResult: resultJson: " + resultJson;
            case 1:
                // The highlight appears through its own toString.
                InsHighlight insTimelineHighlight = (InsHighlight) this.target;
                return "TimelineTT:: deleteNoUseTimelineHighlight: insTimelineHighlight: " + insTimelineHighlight;
            default:
                // Each call loads a new Animation from the layout's context; nothing is cached
                // here.
                MultiInfoLayout layout = (MultiInfoLayout) this.target;
                return AnimationUtils.loadAnimation(layout.getContext(),
                        instagram.video.downloader.story.saver.ig.R.anim.play_loading_anim);
        }
    }
}
