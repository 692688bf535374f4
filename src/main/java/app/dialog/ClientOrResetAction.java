/*
 * A Function0 with two unrelated jobs chosen by kind. Kind 0 resets a MultiSelectViewModel: it
 * sets allSelected to false, clears the selection and returns Unit. Any other kind wraps the
 * OkHttpClient target in a new ContentLengthLoader and returns it.
 */
package app.dialog;

import downloader.core.ContentLengthLoader;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import okhttp3.OkHttpClient;

public final class ClientOrResetAction implements Function0 {

    public final int kind;
    public final Object target;

    public ClientOrResetAction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                MultiSelectViewModel selectMediaViewModel = (MultiSelectViewModel) obj;
                MutableStateFlow mutableStateFlow = selectMediaViewModel.allSelected;
                // The flag is written before clearSelection runs, so a collector of allSelected
                // sees false before the selection itself is emptied.
                Boolean bool = Boolean.FALSE;
                mutableStateFlow.setValue(bool);
                selectMediaViewModel.clearSelection();
                return Unit.INSTANCE;
            default:
                OkHttpClient okHttpClient = (OkHttpClient) obj;
                return new ContentLengthLoader(okHttpClient);
        }
    }
}
