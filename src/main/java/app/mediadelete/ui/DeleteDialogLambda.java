package app.mediadelete.ui;

import android.content.Context;

import app.core.PrefsHelper2;

import com.tradplus.ads.open.reward.TPReward;

import kotlin.jvm.functions.Function0;

import reward.ads.RewardAdProvider;

/**
 * The constructor chooses the branch: a dialog with a context gives case 0, and a reward provider
 * gives case 1.
 */
public final class DeleteDialogLambda implements Function0 {

    public final int caseId;
    public final Context context;
    public final Object source;

    public DeleteDialogLambda(Context context, RewardAdProvider source) {
        this.caseId = 1;
        this.context = context;
        this.source = source;
    }

    @Override
    public final Object invoke() {

        switch (this.caseId) {
            case 0:
                Context context = this.context;
                // The preference defaults to true when it has never been written.
                return "DeleteDialog: init click isDeleteFile: " + ((DeleteConfirmDialog) this.source).isDeleteFile + ", local isDeleteFile: " + PrefsHelper2.getBoolean2(context, "is_delete_local_file", true);

            // Each call creates a new TPReward for the provider's ad unit id and attaches the
            // provider's listener to it.
            default:
                RewardAdProvider provider = (RewardAdProvider) this.source;
                String adUnitId = provider.adUnitId;
                Context context2 = this.context;
                TPReward tpReward = new TPReward(context2, adUnitId);
                tpReward.setAdListener(provider.listener);
                return tpReward;
        }
    }

    public DeleteDialogLambda(DeleteConfirmDialog source, Context context) {
        this.caseId = 0;
        this.source = source;
        this.context = context;
    }
}
