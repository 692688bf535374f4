/*
 * Returns a text line naming the captured stories id.
 */
package app.download2;

import kotlin.jvm.functions.Function0;

public final class StoriesIdLogLambda implements Function0 {
    public final double storiesId;

    public StoriesIdLogLambda(double storiesId) {
        this.storiesId = storiesId;
    }

    @Override
    public final Object invoke() {
        double storiesId = this.storiesId;
        // The id is a double, so 12345678 prints as 1.2345678E7 and 5 prints as 5.0.
        return "BrowserTT::extractStoriesId " + storiesId;
    }
}
