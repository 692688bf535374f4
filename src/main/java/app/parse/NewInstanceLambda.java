/*
 * Factory callback: each invoke() returns a new ShareLinkParser, never a shared one.
 */
package app.parse;

import app.parse2.ShareLinkParser;
import kotlin.jvm.functions.Function0;

public final class NewInstanceLambda implements Function0 {
    @Override
    public final Object invoke() {
        return new ShareLinkParser();
    }
}
