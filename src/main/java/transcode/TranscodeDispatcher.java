/*
 * Holds the handler and listener copied from a TranscodeRequest. The progress, completion, failure
 * and cancel runnables all reach the listener through this object, and progress reports are posted
 * on its handler.
 */
package transcode;

import android.os.Handler;

import com.android.now.aiservice.core.VideoUploadCompressor$compress$future$1;

import transcoder.TranscodeRequest;

public final class TranscodeDispatcher {
    public final Handler handler;
    public final VideoUploadCompressor$compress$future$1 listener;

    public TranscodeDispatcher(TranscodeRequest request) {
        this.handler = request.handler;
        this.listener = request.listener;
    }
}
