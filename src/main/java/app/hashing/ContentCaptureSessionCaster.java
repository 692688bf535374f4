/*
 * Casts an object to ContentCaptureSession; the validator accepts Long values of zero or more.
 */
package app.hashing;

import android.view.contentcapture.ContentCaptureSession;

import com.yandex.div.internal.parser.ValueValidator;

public final class ContentCaptureSessionCaster implements ValueValidator {
    public static ContentCaptureSession castToContentCaptureSession(Object value) {
        // A null passes through as null, and any other non-session type throws ClassCastException.
        return (ContentCaptureSession) value;
    }

    @Override
    public boolean isValid(Object value) {
        return ((Long) value).compareTo(0L) >= 0;
    }
}
