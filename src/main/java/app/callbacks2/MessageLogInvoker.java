/*
 * Adapts a value and a selector to a no-argument Kotlin function, usually to produce text for
 * logging. Kinds 0 to 3 return, in order: the result of cm_2.c, a config-parse line, the value
 * itself, and a full description of a received RemoteMessage. Any higher kind resets the
 * download-failed dialog view model and returns Unit.
 */
package app.callbacks2;

import android.os.BaseBundle;

import com.google.firebase.messaging.RemoteMessage;
import com.inmobi.media.cm_2;

import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.firebase.MyFirebaseMessagingService;

import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

import strings.StringBuilders;

import app.dialog2.DownloadFailedTipDialogViewModel;

/**
 * Returns one of several values selected by {@code kind}, among them a log line describing a
 * received push message.
 */
public final class MessageLogInvoker implements Function0 {
    public final int kind;
    public final Object value;

    public MessageLogInvoker(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        int localKind = this.kind;
        Object localValue = this.value;
        switch (localKind) {
            case 0: return cm_2.c((cm_2) localValue);
            // The JSONObject enters the string through its toString, so the line shows the
            // object's JSON text.
            case 1: return "initConfig parseProcess: " + (JSONObject) localValue;
            // Kind 2 returns the stored value unchanged.
            case 2: return localValue;
            case 3: {
                RemoteMessage message = (RemoteMessage) localValue;
                int stable = MyFirebaseMessagingService.stable;
                // Message metadata is read directly from the message's bundle field b.
                BaseBundle baseBundle = message.b;
                String messageId = baseBundle.getString("google.message_id");
                // The id is taken from google.message_id first, and only when that key is missing
                // from message_id.
                if (messageId == null) {
                    messageId = baseBundle.getString("message_id");
                }
                String messageType = baseBundle.getString("message_type");
                String from = baseBundle.getString("from");
                String to = baseBundle.getString("google.to");
                Map data = message.getData();
                // K0 is called again for each notification field instead of once. The null check
                // makes every notification field null when the message has no notification part.
                RemoteMessage.a_2 notification = message.K0();
                String title = notification != null ? notification.a : null;
                RemoteMessage.a_2 notification2 = message.K0();
                String body = notification2 != null ? notification2.b : null;
                RemoteMessage.a_2 notification3 = message.K0();
                String channelId = notification3 != null ? notification3.d : null;
                RemoteMessage.a_2 notification4 = message.K0();
                Long eventTime = notification4 != null ? notification4.f : null;
                RemoteMessage.a_2 notification5 = message.K0();
                String clickAction = notification5 != null ? notification5.c : null;
                RemoteMessage.a_2 notification6 = message.K0();
                Integer notificationCount = notification6 != null ? notification6.e : null;
                // Fields are appended in a fixed order. Null references appended through
                // StringBuilder.append show up as the text null.
                StringBuilder sb = new StringBuilder().append("onMessageReceived: messageId: ").append(messageId).append(" messageType: ").append(messageType).append(" from: ");
                StringBuilders.appendAll(sb, from, " to: ", to, " data: ");
                sb.append(data);
                sb.append(" title: ");
                sb.append(title);
                sb.append(" body: ");
                StringBuilders.appendAll(sb, body, " channelId: ", channelId, " eventTime: ");
                sb.append(eventTime);
                sb.append(" clickAction: ");
                sb.append(clickAction);
                sb.append(" notificationCount: ");
                sb.append(notificationCount);
                return sb.toString();
            }
            // Any kind above 3 lands here, so the value must then be a
            // DownloadFailedTipDialogViewModel.
            default: {
                ((DownloadFailedTipDialogViewModel) localValue).resetState();
                return Unit.INSTANCE;
            }
        }
    }
}
