package app.media2

enum class MediaType2(internal val displayName: String) {
    AUDIO("Audio"),
    VIDEO("Video")
}
