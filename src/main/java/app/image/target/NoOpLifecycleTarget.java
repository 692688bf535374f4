/*
 * Base that ignores onDestroy and leaves the rest of ImageTarget to subclasses.
 */
package app.image.target;

@Deprecated
public abstract class NoOpLifecycleTarget<Z> implements ImageTarget<Z> {
    @Override
    public final void onDestroy() {
    }
}
