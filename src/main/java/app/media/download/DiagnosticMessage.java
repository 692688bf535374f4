package app.media.download;

import app.format.AppendUtil;

import app.ui.dialogs.ParseState;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

import java.io.File;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.functions.Function0;

/**
 * kind picks the text and fixes the runtime types of first and second. A mismatched pair throws
 * ClassCastException on invoke.
 */
public final class DiagnosticMessage implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DiagnosticMessage(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Kind 0 expects a File and a DownloadRequest, and kind 1 a ParseState and a String.
        // Every other kind is read as a Request and Response pair.
        switch (kind) {
            case 0: {
                File file = (File) first;
                String audioSource = ((DownloadRequest) second).getAttachAudioUrl();
                return "No audio track found in " + file + ", will download audio from " + audioSource;
            }
            case 1: {
                Object parseState = first;
                String sourceUrl = (String) second;
                Object companion = MainActivity.Companion;
                return "MainParseAssist init: linkParseStatusListener status: " + parseState + ", sourceUrl: " + sourceUrl;
            }
            default: {
                Request request = (Request) first;
                Response response = (Response) second;
                HttpUrl url = request.url();
                String message = response.message();
                int code = response.code();
                return AppendUtil.appendIntThenText(")",
                        new StringBuilder("Can not query products(").append(url).append("): ").append(message).append("("),
                        code);
            }
        }
    }
}
