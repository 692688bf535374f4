/*
 * Turns a radio-button selection into a speed value and pushes it to the dialog through
 * updateSpeed. It then notifies the dialog's onSpeedChanged callback and closes the dialog, in
 * that order.
 */
package app.guide2;

import android.widget.RadioGroup;

import instagram.video.downloader.story.saver.ig.R;

public final class SpeedCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final MultiOperationDialog presenter;

    public SpeedCheckedListener(MultiOperationDialog multiOperationDialog) {
        this.presenter = multiOperationDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other button means normal speed
        float speed = checkedId != R.id_2.rbSpeed1 ? checkedId != R.id_2.rbSpeed3 ? checkedId != R.id_2.rbSpeed4 ? checkedId != R.id_2.rbSpeed5 ? 1.0f : 3.0f : 2.0f : 1.5f : 0.5f;
        this.presenter.updateSpeed(speed);
        this.presenter.onSpeedChanged.invoke(Float.valueOf(speed));
        this.presenter.closeDialog();
    }
}
