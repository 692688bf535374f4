/*
 * Toggles select-all. When isAllSelected reports true, every item in the media list is cleared;
 * otherwise every item is selected. Afterwards the buttons are updated and the whole adapter is
 * told to redraw.
 */
package app.mediadelete.ui;

import android.view.View;

public final class SelectAllClickListener implements View.OnClickListener {

    public final MediaSelectDeleteDialog fragment;

    public SelectAllClickListener(MediaSelectDeleteDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MediaSelectDeleteDialog dialog = this.fragment;
        boolean flag = dialog.isAllSelected();
        if (flag) {
            for (MediaItemData data : dialog.getMediaInfo().getMediaItemList()) {
                data.isSelect = false;
            }
        } else {
            for (MediaItemData data : dialog.getMediaInfo().getMediaItemList()) {
                data.isSelect = true;
            }
        }
        // Both refresh calls come after the loops, so they see the final flags.
        dialog.updateButtons();
        dialog.getAdapter().notifyDataSetChanged();
    }
}
