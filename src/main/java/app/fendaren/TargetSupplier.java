/*
 * Acts on the captured target by caseId. Case 0 runs the dialog's viewModel action when it is set
 * and returns Unit, case 1 returns the activity itself, and case 2 returns a log message naming
 * the media bean. Any other id returns the ivBgPic ImageView found in a FamilyCustom. The target's
 * type must match the id, or the cast throws ClassCastException.
 */
package app.fendaren;

import android.widget.ImageView;

import app.aigc.task.MultiTaskAction;

import com.synerix.android.downloader.valbefen.custom.FamilyCustom;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The target type must match caseId: 0 FendaRenDialog, 1 BaseCompatActivity, 2
 * BrowserMediaBean, and any other id FamilyCustom.
 */
public final class TargetSupplier implements Function0 {

    public final int caseId;
    public final Object target;

    public TargetSupplier(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;

        Object target = this.target;
        switch (caseId) {
            case 0:
                FendaRenDialog fda = (FendaRenDialog) target;
                MultiTaskAction action = fda.viewModel;
                // viewModel may be null. In that case nothing runs and Unit is still returned.
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                BaseCompatActivity activity = (BaseCompatActivity) target;
                return activity;
            case 2:
                BrowserMediaBean bean = (BrowserMediaBean) target;
                // String concatenation uses the bean's toString, and a null bean produces the text
                // null.
                return "BrowserTT:: startReceiveData: " + bean;
            default:
                FamilyCustom custom = (FamilyCustom) target;
                // findViewById returns null when no child has this id, and the cast passes the
                // null through.
                return (ImageView) custom.findViewById(R.id.ivBgPic);
        }
    }
}
