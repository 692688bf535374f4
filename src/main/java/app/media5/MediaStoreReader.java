/*
 * Only carries the logger it was built with; the field is public and final, so it is never
 * replaced.
 */
package app.media5;

import re.Logger;

/**
 * The device's MediaStore reader that MediaImageQuery builds on first use; it writes its load
 * messages (see MediaStoreLoadLog) through the logger it is given.
 */
public final class MediaStoreReader {
    public final Logger logger;

    public MediaStoreReader(Logger logger) {
        this.logger = logger;
    }
}
