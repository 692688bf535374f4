/*
 * Classifies media as video, audio, photo, or anything else (OTHER).
 */
package com.synerix.android.ump.fb.data

enum class MediaType {
    VIDEO, AUDIO, PHOTO, OTHER;
}
