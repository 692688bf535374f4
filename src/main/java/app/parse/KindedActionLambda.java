/*
 * Zero-argument callback with six actions chosen by kind. Kind 0 opens the main screen, 1 hides
 * the long-press floating window, 2 clears a browser selection and list, 3 resets an ad picker's
 * choice, 4 sets a Boolean state to true, and any other kind reads two intent extras into
 * ThemePreviewArgs. Only the default branch returns something other than Unit.
 */
package app.parse;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.ads.family.ValbeFenPicker;
import app.floating.model.FloatingWrapperType;
import floating.wrapper.FloatingWrapper;
import app.themes.ThemePreviewArgs;
import selnevia.instagram.video.downloader.photo.main.MainActivity;
import selnevia.instagram.video.downloader.photo.themes.ui.ThemePreviewActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Zero-argument lambdas; `kind` selects the action.
public final class KindedActionLambda implements Function0 {

    public final int kind;
    public final Object target;

    public KindedActionLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                Object lock = MainActivity.lock;
                MainActivity.Launcher.start(context, "jump_home");
                return Unit.INSTANCE;
            case 1:
                FloatingWrapper floatingWrapper = (FloatingWrapper) this.target;
                floatingWrapper.hide(FloatingWrapperType.TYPE_LONG_PRESS, true);
                return Unit.INSTANCE;
            case 2:
                BrowserActivity activity = (BrowserActivity) this.target;
                // selectedState is static, so this clears the selection shared by every
                // BrowserActivity, while listFlow belongs to the given activity.
                BrowserActivity.selectedState.setValue(null);
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = activity.listFlow;
                // A new empty ArrayList replaces the flow's value, and the earlier list object is
                // not modified.
                ArrayList arrayList = new ArrayList();
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(arrayList);
                return Unit.INSTANCE;
            case 3:
                ValbeFenPicker picker = (ValbeFenPicker) this.target;
                // Both the observable selection and the plain pendingAd field are cleared;
                // clearing only one would leave the other holding the old ad.
                picker.selectedAd.setValue(null);
                picker.pendingAd = null;
                return Unit.INSTANCE;
            case 4:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default: // builds the preview arguments from the intent extras
                Activity activity2 = (ThemePreviewActivity) this.target;
                int stable = ThemePreviewActivity.$stable;
                String fromKey = activity2.getIntent().getStringExtra("from_key");
                // A missing extra becomes an empty string, so ThemePreviewArgs never gets null; an
                // intent with only "name" set yields fromKey "" and that name.
                if (fromKey == null) {
                    fromKey = "";
                }
                String themeId = activity2.getIntent().getStringExtra("name");
                if (themeId == null) {
                    themeId = "";
                }
                return new ThemePreviewArgs(fromKey, themeId);
        }
    }
}
