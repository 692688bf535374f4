// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry serves:
// nothing is sent to a server; what is "uploaded" is written to a local folder (see FirebaseStorage).
package com.google.firebase.storage;

/** The metadata of a stored object: its content type and encoding. */
public class StorageMetadata {
    private String contentType;
    private String contentEncoding;

    public StorageMetadata() {
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentEncoding() {
        return contentEncoding;
    }

    public static class Builder {
        private final StorageMetadata metadata = new StorageMetadata();

        public Builder() {
        }

        public Builder setContentType(String contentType) {
            metadata.contentType = contentType;
            return this;
        }

        public Builder setContentEncoding(String contentEncoding) {
            metadata.contentEncoding = contentEncoding;
            return this;
        }

        /**
         * Every build returns this builder's one object, so later setter calls change metadata
         * already built, unlike Firebase, whose build gives a separate object.
         */
        public StorageMetadata build() {
            return metadata;
        }
    }
}
