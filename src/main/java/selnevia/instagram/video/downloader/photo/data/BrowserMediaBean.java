/*
 * A mutable holder built from the page's author fields, with a list of MediaItemData that the
 * picker marks as it goes. The author fields are fixed at construction; the save count and the
 * item list are set later. Items compare by their two URLs only, so changing selection or
 * completion affects neither equality nor hashing, and an item can still be found in a list or set
 * after its flags change.
 */
package selnevia.instagram.video.downloader.photo.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * What the in-app browser found on the page it shows: the author (avatar, name), the caption, how
 * many times the post was saved, and its media items, which the user picks from before downloading.
 */
public final class BrowserMediaBean {
    private final String headUrl;
    private final String userName;
    private final String describe;
    private int collectNum;
    /**
     * Starts as an empty list, so callers can add items without the setter; setMediaItemList
     * replaces the list object itself.
     */
    private List<MediaItemData> mediaItemList = new ArrayList<>();

    public BrowserMediaBean(String headUrl, String userName, String describe) {
        this.headUrl = headUrl;
        this.userName = userName;
        this.describe = describe;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getDescribe() {
        return describe;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up here.
     */
    public List<MediaItemData> getMediaItemList() {
        return mediaItemList;
    }

    /**
     * Stores the given list as it is; passing null makes getMediaItemList return null.
     */
    public void setMediaItemList(List<MediaItemData> mediaItemList) {
        this.mediaItemList = mediaItemList;
    }

    @Override
    public String toString() {
        return "BrowserMediaBean(headUrl=" + headUrl + ", userName=" + userName + ", describe=" + describe
                + ", collectNum=" + collectNum + ", mediaItemList=" + mediaItemList + ")";
    }

    /**
     * One photo or video of the page. A video item also carries its cover as displayUrl. Two items
     * are equal when they point at the same media.
     */
    public static final class MediaItemData {
        private final String displayUrl;
        private final String videoUrl;
        /**
         * Not set by the constructor, so it stays null until setThumbnailsUrl is called.
         */
        private String thumbnailsUrl;
        private boolean select;
        private boolean complete;
        /**
         * Starts true, so every new item counts in the selection until it is set otherwise.
         */
        private boolean needFilter = true;
        private boolean fromDownloader;

        public MediaItemData(String displayUrl, String videoUrl) {
            this.displayUrl = displayUrl;
            this.videoUrl = videoUrl;
        }

        public String getDisplayUrl() {
            return displayUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getThumbnailsUrl() {
            return thumbnailsUrl;
        }

        public void setThumbnailsUrl(String thumbnailsUrl) {
            this.thumbnailsUrl = thumbnailsUrl;
        }

        /** Picked for download. */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /** Already downloaded to this device. */
        public boolean isComplete() {
            return complete;
        }

        public void setComplete(boolean complete) {
            this.complete = complete;
        }

        /** Whether the item takes part in the selection (counted by select-all). */
        public boolean getNeedFilter() {
            return needFilter;
        }

        public void setNeedFilter(boolean needFilter) {
            this.needFilter = needFilter;
        }

        public boolean isFromDownloader() {
            return fromDownloader;
        }

        public void setFromDownloader(boolean fromDownloader) {
            this.fromDownloader = fromDownloader;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MediaItemData)) return false;
            MediaItemData other = (MediaItemData) o;
            // Objects.equals treats two nulls as equal, so two photo items with the same
            // displayUrl and a null videoUrl are equal.
            return Objects.equals(displayUrl, other.displayUrl) && Objects.equals(videoUrl, other.videoUrl);
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, so equal items hash alike in sets and maps.
            return Objects.hash(displayUrl, videoUrl);
        }

        @Override
        public String toString() {
            // Of the item's flags, only select and complete are printed.
            return "MediaItemData(displayUrl=" + displayUrl + ", videoUrl=" + videoUrl + ", select=" + select
                    + ", complete=" + complete + ")";
        }
    }
}
