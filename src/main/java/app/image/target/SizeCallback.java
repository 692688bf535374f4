/*
 * Single-method callback that receives a width and a height.
 */
package app.image.target;

public interface SizeCallback {
    void onSizeReady(int width, int height);
}
