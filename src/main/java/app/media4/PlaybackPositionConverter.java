/*
 * Maps a PlaybackSample to its time as a boxed long, with the unset marker turned into 0. It also
 * offers a static arithmetic helper, for example scaledSum(2, 3, 4, 5) = 15, and a bundle factory
 * method.
 */
package app.media4;

import android.os.Bundle;

import fetch.mapper.Mapper;

import playback.PlaybackSample;

import yads.e6_2;
import yads.wq_2;
import yads.xq_2;

public final class PlaybackPositionConverter implements Mapper, wq_2 {
    public static int scaledSum(int a, int b, int c, int d) {
        return (a * b) + c + d;
    }

    // An unset time (-9223372036854775807) maps to 0
    @Override
    public Object apply(Object obj) {
        long v = ((PlaybackSample) obj).time;
        return v == -9223372036854775807L ? 0L : v;
    }

    @Override
    public xq_2 fromBundle(Bundle bundle) {
        return e6_2.a(bundle);
    }
}
