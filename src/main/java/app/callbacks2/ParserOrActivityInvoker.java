/*
 * Adapts a selector and two objects to a no-argument Kotlin function. Kind 0 parses with Wl.d,
 * using the first object as an XmlPullParser and the second as a Wl. Any other kind builds an
 * onCreate log line from MainActivity and its saved state.
 */
package app.callbacks2;

import android.os.Bundle;

import app.ui.binding.HomeActivityBinding;

import com.inmobi.media.Wl;

import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

import org.xmlpull.v1.XmlPullParser;

/**
 * Returns one of several values selected by {@code kind}.
 */
public final class ParserOrActivityInvoker implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Unlike the other invokers, kind comes first here. first and second get their types only from
     * the branch that reads them.
     */
    public ParserOrActivityInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        int localKind = this.kind;
        Object localSecond = this.second;
        Object localFirst = this.first;
        switch(localKind) {
            case 0: {
                return Wl.d((XmlPullParser) localFirst, (Wl) localSecond);
            }
            // Both the binding and the Bundle enter the string through concatenation. On a fresh
            // launch savedInstanceState is null, so the line ends with the text null.
            default: {
                MainActivity mainActivity = (MainActivity) localFirst;
                Bundle savedInstanceState = (Bundle) localSecond;
                Object companion = MainActivity.Companion;
                HomeActivityBinding binding = mainActivity.getBinding();
                return "MainT:: onCreate: binding: " + binding + ", savedInstanceState: " + savedInstanceState;
            }
        }
    }
}
