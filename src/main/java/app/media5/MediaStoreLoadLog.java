/*
 * Formats a one-line log message for a media load request from a captured source, an optional
 * projection array and a load-limit flag; the text is built only when invoke() runs.
 */
package app.media5;

import aigc.history.MediaType2;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class MediaStoreLoadLog implements Function0 {
    public final boolean hasLoadLimit;
    public final String[] projection;
    public final MediaType2 source;

    public MediaStoreLoadLog(MediaType2 mediaType2, String[] strArr, boolean hasLoadLimit) {
        this.source = mediaType2;
        this.projection = strArr;
        this.hasLoadLimit = hasLoadLimit;
    }

    @Override
    public final Object invoke() {
        String[] strArr = this.projection;
        // Page size, page index and the duration range are fixed literals here; a null projection
        // prints as null, otherwise Arrays.toString lists each column, e.g. [a, b].
        return "MediaStoreLoader Start load [" + this.source + "], pageSize=0, pageIndex=0, projection=" + (strArr != null ? Arrays.toString(strArr) : null) + ", loadLimit=" + this.hasLoadLimit + ", duration=[0, " + Long.MAX_VALUE + "]";
    }
}
