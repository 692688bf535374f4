/*
 * Holds the main tab, download and parse view models plus the skin state; when invoked with a
 * Composer, it draws InsHomeScreenKt.MainTabContent with them and returns Unit.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.viewmodel.DownloadViewModel;
import app.main.MainTabViewModel;
import app.main.ParseViewModel;
import app.themes.skin.SkinUiState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SessionContent implements Function2 {
    public final MainTabViewModel repo;
    public final DownloadViewModel provider;
    public final ParseViewModel store;
    public final SkinUiState config;

    public SessionContent(MainTabViewModel mainTabViewModel, DownloadViewModel downloadViewModel, ParseViewModel parseViewModel, SkinUiState skinUiState, int flags) {
        this.repo = mainTabViewModel;
        this.provider = downloadViewModel;
        this.store = parseViewModel;
        this.config = skinUiState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a Composer throws ClassCastException before anything is
        // drawn.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Only the force bit 1 is passed to updateChangedFlags, so the flags do not depend on any
        // state stored here.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        InsHomeScreenKt.MainTabContent(this.repo, this.provider, this.store, this.config, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
