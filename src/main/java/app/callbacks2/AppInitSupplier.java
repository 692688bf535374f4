package app.callbacks2;

import android.os.Build;

import app.core.PrefsHelper2;

import com.android.now.appcontext.AppContextHolder;


import java.util.ArrayList;
import java.util.concurrent.Executors;





import kotlin.jvm.functions.Function0;

/**
 * Variant picks one of three start-up values. Cases 1 and 2 build a new object on every call.
 */
public final class AppInitSupplier implements Function0 {
    public final int variant;

    public AppInitSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 1:
                // Each call creates a separate cached thread pool. The caller owns it and is
                // responsible for shutting it down.
                return Executors.newCachedThreadPool();
            case 2:
                String[] permissions;
                // API 33 and above asks only for READ_MEDIA_IMAGES. Older releases ask for both
                // the read and the write storage permission.
                if (Build.VERSION.SDK_INT >= 33) {
                    ArrayList list = new ArrayList<>(3);
                    list.add("android.permission.READ_MEDIA_IMAGES");
                    permissions = (String[]) list.toArray(new String[0]);
                } else {
                    permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"};
                }
                return permissions;
            default:
                AppContextHolder.Companion.getClass();
                // A flag that was never stored reads as false.
                return PrefsHelper2.INSTANCE.getBoolean2(AppContextHolder.AppContextCompanion.getContext(), "in_hv_users_hit", false);
        }
    }
}
