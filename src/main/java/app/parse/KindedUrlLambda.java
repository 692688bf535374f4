/*
 * Zero-argument callback over two untyped values whose roles depend on kind. Kind 0 formats a
 * link-type pattern log line, 1 joins a string with an element's contentType attribute through
 * Joiner, and any other kind opens a user profile page in BrowserActivity. A second constructor
 * sets kind to 1 directly.
 */
package app.parse;

import android.content.Context;

import app.instagram.pattern.LinkType;
import app.hashing.Joiner;
import org.jsoup.nodes.Element;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Generic invoke() lambda formatting URLs/strings; dispatch by `kind`.
public final class KindedUrlLambda implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    public KindedUrlLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj2 = this.second;
        Object obj = this.first;
        switch (i) {
            case 0: {
                LinkType type = (LinkType) obj;
                String pattern = (String) obj2;
                StringBuilder sb = new StringBuilder();
                sb.append("firebaseConfig getLinkTypePattern: type=");
                sb.append(type);
                sb.append(", pattern=");
                sb.append(pattern);
                return sb.toString();
            }
            case 1: {
                // Kind 1 expects first to be an Element and second a String, the order the
                // two-argument constructor stores them.
                return Joiner.join((String) obj2, ",parseDashInfo() :contentType: ", ((Element) obj).attr("contentType"));
            }
            default: {
                Context context = (Context) obj;
                Function0 user = (Function0) obj2;
                // The username falls back to "" when the supplier is null or returns null, and the
                // URL is then only the base address.
                String username = "";
                if (user != null) {
                    // The supplier is called at invoke time, so the id is read when the page
                    // opens, not when the lambda is built.
                    String id = (String) user.invoke();
                    if (id != null) {
                        username = id;
                    }
                }
                String concat = "https://www.instagram.com/".concat(username);
                // The "person_user" tag and the built URL are passed to the launcher with the
                // context.
                BrowserActivity.Launcher.open(context, "person_user", concat);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind to 1 directly, so every lambda built with this signature takes the contentType
     * join branch.
     */
    public KindedUrlLambda(String str, Element xmlElement) {
        this.kind = 1;
        this.second = str;
        this.first = xmlElement;
    }
}
