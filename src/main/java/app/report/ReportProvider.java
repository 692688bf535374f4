package app.report;

import app.core.FirebaseStorageProvider;

import w40.a_2;

public final class ReportProvider implements a_2 {
    @Override
    public final Object invoke() {
        return FirebaseStorageProvider.getStorage();
    }
}
