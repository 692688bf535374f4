/*
 * Returns the storage object from FirebaseStorageProvider.getStorage() each time it is invoked.
 */
package app.report;

import app.core.FirebaseStorageProvider;

import kotlin.jvm.functions.Function0;

public final class ReportProvider implements Function0 {
    @Override
    public final Object invoke() {
        return FirebaseStorageProvider.getStorage();
    }
}
