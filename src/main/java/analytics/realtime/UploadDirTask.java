/*
 * Picks one of four jobs by kind, each using the stored argument. It either resolves the
 * "uploading" directory under a ChannelHandle's local store cache, or builds log text for a
 * floating item status, a failed template lookup, or video metadata extraction.
 */
package analytics.realtime;

import app.download.MediaMetaData;

import app.enhance2.VideoEnhanceViewModel;

import app.floating.model.ItemType;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;

import java.io.File;

import logformat.HttpLogFormat;

public final class UploadDirTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public UploadDirTask(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EventLocalStore eventLocalStore = ((ChannelHandle) this.arg).localStore;
                // Throws NullPointerException right away if the store is null, before the provider
                // is called.
                eventLocalStore.getClass();
                // The mkdirs result is not checked; it is false both when the directory already
                // exists and when creation fails, and the same File is returned in either case.
                File file = new File((File) eventLocalStore.cacheDirProvider.invoke(), "uploading");
                file.mkdirs();
                return file;
            case 1:
                return "updateFloatingView ---> status:" + ((ItemType) this.arg);
            case 2:
                AigcDisplayTemplate template = (AigcDisplayTemplate) this.arg;
                return HttpLogFormat.format(template.getId(), "[Create] template detail failed id=", " uniqueId=", template.getUniqueId());
            default:
                // Metadata and URI are read when invoke runs, so the message reflects the view
                // model's current state.
                VideoEnhanceViewModel viewModel = (VideoEnhanceViewModel) this.arg;
                MediaMetaData mediaMetaData = viewModel.getVideoMetadata();
                String str = viewModel.getUri();
                StringBuilder sb = new StringBuilder("extractMetadata: ");
                sb.append(mediaMetaData);
                sb.append("(");
                sb.append(str);
                sb.append(")");
                return sb.toString();
        }
    }
}
