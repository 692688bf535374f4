/*
 * Implements a no-argument callback whose branch is picked by the kind given to the constructor,
 * with target cast to a different type in each branch. Kind 0 returns the AiGenerateViewModel held
 * by the fragment's host activity. Kind 1 reads a link from fragment arguments, kind 2 starts
 * sharing an AIGC result, and kind 3 builds a log line for a download task. Any other kind reads a
 * number from target. If kind and target type disagree, invoke fails with a ClassCastException.
 */
package aigc.ui;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import aigc.result.AigcResultViewModel;
import app.aigc.ShareResultLambda;
import app.download4.DownloadTask;
import app.download.EventAgent;
import app.web.browser.WebLinkFragment;
import selnevia.instagram.video.downloader.photo.aigc.ui.result.AigcResultActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityActionsLambda implements Function0<Object> {
    /**
     * Selects the switch branch in invoke; every value above 3 falls to the default branch.
     */
    private final int kind;
    private final Object target;

    public ActivityActionsLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Scoping to the activity lets every fragment of that activity get the same
                // AiGenerateViewModel instance.
                FragmentActivity activityRequireActivity = ((AiGenerateFragment) target).requireActivity();
                ViewModelStore viewModelStore = activityRequireActivity.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory = activityRequireActivity.getDefaultViewModelProviderFactory();
                CreationExtras defaultViewModelCreationExtras = activityRequireActivity.getDefaultViewModelCreationExtras();
                ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(AiGenerateViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key matches the default key ViewModelProvider uses for a lookup by class, so
                // this returns the same instance as a plain get by class on that store.
                return viewModelProvider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), AiGenerateViewModel.class);
            }
            case 1: {
                Bundle arguments = ((WebLinkFragment) target).getArguments();
                if (arguments != null) {
                    String linkUrl = arguments.getString("link_url");
                    if (linkUrl != null) {
                        return linkUrl;
                    }
                }
                // A missing bundle and a missing key both yield the empty string, so callers never
                // receive null.
                return "";
            }
            case 2: {
                AigcResultActivity aigcResultActivity = (AigcResultActivity) target;
                EventAgent.logEvent("ai_share_click", null);
                AigcResultViewModel value = (AigcResultViewModel) aigcResultActivity.viewModel.getValue();
                // The flag is set before the coroutine launches, so a click while it stays true
                // only logs the event and starts no second share.
                if (!value.isSharing) {
                    value.isSharing = true;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new ShareResultLambda(value, aigcResultActivity, null));
                }
                return Unit.INSTANCE;
            }
            case 3:
                return "isFileIsExist: DownloadListViewHolder find false taskVO: " + (DownloadTask) target;
            default:
                return ((Number) ((sc.b_2) target).getValue()).floatValue();
        }
    }
}
