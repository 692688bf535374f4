package app.download.view;

import android.widget.CompoundButton;

import app.download4.DownloadTask;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {

    public final TaskGridViewHolder owner;

    public CheckedChangeForwarder(TaskGridViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // The checked flag is set before the outer listener runs, so it sees the new state; a
        // missing task or listener is skipped.
        DownloadTask task = this.owner.getTaskVO();
        if (task != null) {
            task.setChecked(checked);
        }
        android.widget.CompoundButton.OnCheckedChangeListener listener = this.owner.getCheckedChangeListener();
        if (listener != null) {
            listener.onCheckedChanged(button, checked);
        }
    }
}
