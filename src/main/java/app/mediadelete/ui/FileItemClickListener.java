/*
 * On click, flips one item's isSelect flag, redraws that holder through bindSelection, then
 * invokes the adapter's onChanged function. The flag is flipped before both calls, so each of them
 * sees the new value.
 */
package app.mediadelete.ui;

import android.view.View;

public final class FileItemClickListener implements View.OnClickListener {

    public final MediaItemData item;
    public final MediaSelectAdapter.MediaItemHolder listener;
    public final MediaSelectAdapter adapter;

    public FileItemClickListener(MediaItemData item, MediaSelectAdapter.MediaItemHolder listener, MediaSelectAdapter adapter) {
        this.item = item;
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        MediaItemData data = this.item;
        data.isSelect = !data.isSelect;
        this.listener.bindSelection(data);
        this.adapter.getOnChanged().invoke();
    }
}
