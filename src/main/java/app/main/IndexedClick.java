/*
 * Kind-indexed click listener over an untyped target; for kind 0 the target is a MainOperatePopup,
 * which is dismissed before PopupMenuItem.IG_COLLECTION goes to its listener.
 */
package app.main;

import android.view.View;


public final class IndexedClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClick(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 0 fall through and the click does nothing.
        switch (this.kind) {
            case 0:
                MainOperatePopup mainOperatePopup = (MainOperatePopup) this.target;
                mainOperatePopup.dismiss();
                mainOperatePopup.listener.invoke(PopupMenuItem.IG_COLLECTION);
                return;
        }
    }
}
