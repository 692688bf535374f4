/*
 * Chooses by kind between activity-resume text, a reward click, login-free claim text and player
 * error text. Only kinds 0, 2 and 3 have their own branch. Every other kind, including 1, treats
 * arg as a PlaybackException.
 */
package app.core;

import android.app.Activity;

import androidx.media3.common.PlaybackException;


import selnevia.instagram.video.downloader.photo.welfare.state.WelfareLoginFreeState;

import reward.RewardStatusHelper;

public final class ActivityResumedLogger implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public ActivityResumedLogger(Object t, int i) {
        this.kind = i;
        this.arg = t;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "onActivityResumed:  activity: " + ((Activity) this.arg);
            case 2:
                ((RewardStatusHelper) this.arg).onRewardClick();
                return kotlin.Unit.INSTANCE;
            case 3:
                return "claimLoginFree success: " + ((WelfareLoginFreeState) this.arg);
            default:
                PlaybackException playbackException = (PlaybackException) this.arg;
                return "ZenroToActivityTT:: onPlayerError: error: " + playbackException;
        }
    }
}
