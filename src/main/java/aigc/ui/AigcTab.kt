/*
 * Four tab values, whose ordinals follow the order Free, Popular, Video, Image.
 */
package aigc.ui

public enum class AigcTab {
    Free,
    Popular,
    Video,
    Image;
}
