/*
 * Holds one link's columns as a Room entity keyed by url, with two ways to fill them. The Builder
 * constructor picks the first non-null of several alias fields per column, and create/fromPath
 * cover files already on the device. createDownloadRequest turns a link into the url and extras
 * the downloader takes. Identity, for equals, hashCode and the table alike, is the url alone;
 * downloadStartTime is kept only in memory.
 */
package com.synerix.android.downloads.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.download3.DownloadStatus;

/**
 * One downloadable file of a media item: a row of link_info. Its columns, in the order of the
 * constructor, are the ones MediaInfoOpenDelegate creates and the link_info queries read. A row
 * is identified by its url, as in the DAO's update and delete statements.
 */
@Entity(tableName = "link_info")
public class LinkInfo implements Serializable {
    public static final LinkInfoCompanion Companion = new LinkInfoCompanion();

    /**
     * As the primary key, a second row with the same url is the same link, which equals and
     * hashCode mirror.
     */
    @PrimaryKey
    private String url;
    private String source;
    private String displayUrl;
    private String type;
    private String localUri;
    private String audioUri;
    /**
     * endCause and isSilent are boxed Integers, so null means not set; fileSize is a primitive and
     * defaults to 0.
     */
    private Integer endCause;
    private String audioName;
    private long fileSize;
    private String fileName;
    private String taskId;
    private Integer isSilent;
    private String thumbnailUrl;
    private String attachAudioUrl;
    @Ignore
    private transient long downloadStartTime;

    /**
     * Parameters follow the column order exactly; positional callers such as create depend on it.
     */
    public LinkInfo(String url, String source, String displayUrl, String type, String localUri,
                    String audioUri, Integer endCause, String audioName, long fileSize,
                    String fileName, String taskId, Integer isSilent, String thumbnailUrl,
                    String attachAudioUrl) {
        this.url = url;
        this.source = source;
        this.displayUrl = displayUrl;
        this.type = type;
        this.localUri = localUri;
        this.audioUri = audioUri;
        this.endCause = endCause;
        this.audioName = audioName;
        this.fileSize = fileSize;
        this.fileName = fileName;
        this.taskId = taskId;
        this.isSilent = isSilent;
        this.thumbnailUrl = thumbnailUrl;
        this.attachAudioUrl = attachAudioUrl;
    }

    /** A link as the parsers assemble it: nothing downloaded yet unless the builder says so. */
    public LinkInfo(Builder builder) {
        // For each column the first non-null alias wins: a builder with sourceUrl "a" and videoUrl
        // "b" gives source "a", and with no alias set the column stays null. audioUri, audioName,
        // fileName, taskId, isSilent and attachAudioUrl start null, and fileSize starts at 0.
        this(builder.url, first(builder.source, builder.sourceUrl, builder.extractKey, builder.videoUrl),
                first(builder.displayUrl, builder.coverUrl, builder.cover), first(builder.type, builder.mimeType),
                builder.localUri, null, first(builder.endCause, builder.state, builder.status), null, 0L, null,
                null, null, first(builder.thumbnailUrl, builder.thumbnail), null);
    }

    @SafeVarargs
    private static <T> T first(T... values) {
        for (T value : values) {
            if (value != null) return value;
        }
        return null;
    }

    /** A file that is already on the device (an enhanced or saved result): url and local uri are the same. */
    public static LinkInfo create(String url, String type) {
        // The url also fills source and localUri, and endCause holds the position of
        // DownloadStatus.SUCCESS.
        return new LinkInfo(url, url, null, type, url, null, DownloadStatus.SUCCESS.getPosition(),
                null, 0L, null, null, null, null, null);
    }

    /** A local file given by its path, to be opened or shared. */
    public static LinkInfo fromPath(String path, String type) {
        return create(path, type);
    }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getDisplayUrl() { return displayUrl; }
    public void setDisplayUrl(String displayUrl) { this.displayUrl = displayUrl; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getLocalUri() { return localUri; }
    public void setLocalUri(String localUri) { this.localUri = localUri; }
    public String getAudioUri() { return audioUri; }
    public void setAudioUri(String audioUri) { this.audioUri = audioUri; }
    public Integer getEndCause() { return endCause; }
    public void setEndCause(Integer endCause) { this.endCause = endCause; }
    public String getAudioName() { return audioName; }
    public void setAudioName(String audioName) { this.audioName = audioName; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
    public Integer getIsSilent() { return isSilent; }
    public void setIsSilent(Integer isSilent) { this.isSilent = isSilent; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public String getAttachAudioUrl() { return attachAudioUrl; }
    public void setAttachAudioUrl(String attachAudioUrl) { this.attachAudioUrl = attachAudioUrl; }

    /** 1 when the downloaded video has no sound track, 0 when it has one (the isSilent column). */
    public Integer getSilent() { return isSilent; }
    /**
     * This pair and getIsSilent/setIsSilent read and write the same field.
     */
    public void setSilent(Integer silent) { this.isSilent = silent; }

    /**
     * An exact, case-sensitive match; a null type gives false.
     */
    public boolean isVideo() { return "video".equals(type); }

    /** When this link's download started (elapsedRealtime); 0 before that. Not stored. */
    public long getDownloadStartTime() { return downloadStartTime; }
    public void setDownloadStartTime(long downloadStartTime) { this.downloadStartTime = downloadStartTime; }

    /**
     * The request the media downloader gets for this link: its url, and as extras the MIME family
     * of the link's type ("media_type") and the separate audio track, if any ("audio_url").
     */
    public DownloadRequest createDownloadRequest() {
        Map<String, Object> extras = new HashMap<>();
        String mediaType;
        if ("video".equals(type)) {
            mediaType = "video/*";
        } else if ("audio".equals(type)) {
            mediaType = "audio/*";
        } else {
            mediaType = "image/*";
        }
        extras.put("media_type", mediaType);
        if (attachAudioUrl != null) {
            extras.put("audio_url", attachAudioUrl);
        }
        // A fresh map is built on each call and handed to the request as is.
        return new DownloadRequest(url, extras);
    }

    /** Where the downloaded file lies: a content uri or a file path, kept in localUri. */
    public String getLocalFilePath() { return localUri; }
    /**
     * Writes localUri, the same field as setLocalUri.
     */
    public void setLocalFilePath(String localFilePath) { this.localUri = localFilePath; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // LinkInfo.
        if (other == null || getClass() != other.getClass()) return false;
        String otherUrl = ((LinkInfo) other).url;
        // Only url counts: two links with the same url but other fields different are equal, and
        // two null urls are equal.
        return url == null ? otherUrl == null : url.equals(otherUrl);
    }

    @Override
    public int hashCode() {
        // A null url hashes to 0, consistent with equals.
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public String toString() {
        // Leaves out displayUrl, the audio fields, isSilent, and the thumbnail and attach-audio
        // urls.
        return "LinkInfo(url=" + url + ", source=" + source + ", type=" + type + ", localUri=" + localUri
                + ", endCause=" + endCause + ", fileSize=" + fileSize + ", fileName=" + fileName
                + ", taskId=" + taskId + ")";
    }

    /** See {@link #createDownloadRequest()}. */
    public static final class DownloadRequest {
        public final String url;
        /**
         * The map passed in is kept as given and stays mutable, though the field is final.
         */
        public final Map<String, Object> extras;

        public DownloadRequest(String url, Map<String, Object> extras) {
            this.url = url;
            this.extras = extras;
        }
    }

    /** Static access for Java callers that go through the companion. */
    public static final class LinkInfoCompanion {
        public static LinkInfo create(String url, String type) {
            return LinkInfo.create(url, type);
        }
    }

    /**
     * Collects a link's values while a parse result is mapped. The parsers name the same column
     * several ways: the cover image goes to displayUrl, the post thumbnail to thumbnailUrl, the
     * post (or extraction) key to source, and the state to endCause.
     */
    public static final class Builder {
        /**
         * All fields are public and set directly; only url and sourceUrl have chained setters.
         * Several fields are aliases of one column, read in the order the LinkInfo(Builder)
         * constructor gives.
         */
        public String url;
        public String source;
        public String sourceUrl;
        public String videoUrl;
        public String extractKey;
        public String type;
        public String mimeType;
        public String displayUrl;
        public String coverUrl;
        public String cover;
        public String thumbnailUrl;
        public String thumbnail;
        public String localUri;
        public Integer endCause;
        public Integer state;
        public Integer status;
        /** The post's shortcode and order; link_info keeps neither, so they stay in the builder. */
        public String code;
        public String displayOrder;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder sourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
            return this;
        }
    }
}
