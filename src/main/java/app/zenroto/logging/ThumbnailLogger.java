/*
 * Builds a log line on demand from the thumbnail url, the url and whether a local file exists.
 */
package app.zenroto.logging;


import kotlin.jvm.functions.Function0;

public final class ThumbnailLogger implements Function0 {
    public final String thumbnailUrl;
    public final String url;
    public final boolean hasLocalFile;

    public ThumbnailLogger(String str, String str2, boolean z) {
        this.thumbnailUrl = str;
        this.url = str2;
        this.hasLocalFile = z;
    }

    @Override
    public final Object invoke() {
        // A null url appears as the text null, since StringBuilder.append writes that for a null
        // reference.
        return new StringBuilder().append("thumbnailUrl: ").append(this.thumbnailUrl).append("\uff0curl:").append(this.url).append(",hasLocalFile:").append(this.hasLocalFile).toString();
    }
}
