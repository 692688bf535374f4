/*
 * Two deferred actions chosen by kind. Kind 0 calls the controller's pauseCallback with
 * TYPE_BUTTON, TYPE_LONG_PRESS and true. Any other kind turns a loading list's size into log text.
 */
package floating.wrapper;

import androidx.compose.runtime.e2_2;

import app.floating.model.ItemType;

import kotlin.Unit;

import java.util.ArrayList;

public final class FloatingPauseAction implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Object target;


    public FloatingPauseAction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                // For kind 0, target must be a FloatingWindowController with a non-null
                // pauseCallback.
                final Object floatingWindowController = this.target;
                ((FloatingWindowController) floatingWindowController).pauseCallback.invoke(ItemType.TYPE_BUTTON, ItemType.TYPE_LONG_PRESS, true);

                yield Unit.INSTANCE;
            }
            default -> {
                // Every non-zero kind needs an ArrayList here; other List implementations fail
                // this cast.
                final ArrayList loadingList = (ArrayList) this.target;
                final int size = loadingList.size();

                yield e2_2.a(size, "pauseAll: loadingListSize.downloading=", ")");
            }
        };
    }
}
