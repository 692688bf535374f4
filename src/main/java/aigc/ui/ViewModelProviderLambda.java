/*
 * No-argument callback with three modes chosen by kind. Kind 0 fetches the MainViewModel scoped to
 * the fragment's host activity. Kind 1 starts a ResultTaskLambda coroutine on an
 * AigcResultActivity's view model. Any other kind formats a pause log line for a DownloadTask.
 * Target must be of the type each mode casts it to.
 */
package aigc.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import aigc.result.AigcResultViewModel;
import app.aigc.ResultTaskLambda;
import app.download4.DownloadTask;
import app.main.MainViewModel;
import selnevia.instagram.video.downloader.photo.aigc.ui.result.AigcResultActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ViewModelProviderLambda implements Function0<Object> {
    private final int kind;
    private final Object target;

    public ViewModelProviderLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Using the activity's store gives this fragment the same MainViewModel as the
                // activity and its other fragments.
                FragmentActivity activity = ((AiGenerateFragment) target).requireActivity();
                ViewModelStore viewModelStore = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras defaultCreationExtras = activity.getDefaultViewModelCreationExtras();
                ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory, defaultCreationExtras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                // The qualified name is null for local and anonymous classes, which cannot supply
                // a default key.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return viewModelProvider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), MainViewModel.class);
            }
            case 1: {
                AigcResultActivity activity = (AigcResultActivity) target;
                AigcResultViewModel value = (AigcResultViewModel) activity.viewModel.getValue();
                // The work runs on the IO dispatcher inside viewModelScope, so it is cancelled
                // when the view model is cleared, not when the activity is recreated.
                BuildersKt.launch(ViewModelKt.getViewModelScope(value), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new ResultTaskLambda(value, null));
                return Unit.INSTANCE;
            }
            default:
                return "pause:: taskVO=" + ((DownloadTask) target).toLogString();
        }
    }
}
