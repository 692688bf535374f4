/*
 * Once the dialog is shown, makes its bottom-sheet container transparent and opens it fully
 * expanded.
 */
package aigc.hottemplate;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import instagram.video.downloader.story.saver.ig.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dlg) {
        // Works on the dialog captured at construction, not on the interface passed to onShow.
        BottomSheetDialog sheetDialog = this.dialog;
        View sheetView = sheetDialog.findViewById(R.id.design_bottom_sheet);
        // The container lookup can return null, and then neither the background nor the behavior
        // is touched.
        if (sheetView != null) {
            sheetView.setBackgroundResource(android.R.color.transparent);
        }
        if (sheetView != null) {
            BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(sheetView);
            // 3 is the expanded state
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // With collapse skipped, hiding the sheet from the expanded state does not stop at the
            // collapsed height.
            sheetBehavior.setSkipCollapsed(true);
        }
    }
}
