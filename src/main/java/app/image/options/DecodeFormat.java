package app.image.options;

/**
 * Pixel-format preferences for decoding; DEFAULT is fixed to the ARGB_8888 choice.
 */
public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
