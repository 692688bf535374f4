package app.dialog;

import android.view.View;

import app.executor.BackgroundExecutor;
import app.main.MainOperatePopup;
import app.main.PopupMenuItem;

/**
 * Click listener shared by two views. The kind decides whether to close a FileLocationDialog (its OK
 * button) or to act on a popup.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FileLocationDialog fileLocationDialog = (FileLocationDialog) target;
                BackgroundExecutor.execute(fileLocationDialog);
                return;
            }
            default: {

                MainOperatePopup mainOperatePopup = (MainOperatePopup) target;
                mainOperatePopup.dismiss();

                // dismiss runs first, so the listener handles FLOATING_DOWNLOAD with the popup
                // already closed.
                mainOperatePopup.listener.invoke(PopupMenuItem.FLOATING_DOWNLOAD);

            }
        }
    }

    public ClickHandler2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
