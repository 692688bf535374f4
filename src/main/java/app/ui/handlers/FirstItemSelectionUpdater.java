/*
 * When given true, rebuilds the settings view model's definition options so the first one is
 * marked checked, then publishes the new list to the flow. When given false, it does nothing.
 * Items after the first are kept unchanged, so any checked state they already carry stays.
 */
package app.ui.handlers;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import app.dialog.DownloadSettingItem;

import kotlinx.coroutines.flow.MutableStateFlow;

import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FirstItemSelectionUpdater implements Function1 {
    public final SettingsViewModel activity;

    public FirstItemSelectionUpdater(SettingsViewModel settingsViewModel) {
        this.activity = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            SettingsViewModel settingsViewModel = this.activity;
            MutableStateFlow mutableStateFlow = settingsViewModel.getDefinitionOptions();
            Iterable iterable = (Iterable) mutableStateFlow.getValue();
            // Sizes the new list from the source when it is a collection, and otherwise uses 10.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int i = 0;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                int i3 = i + 1;
                // Guards the index counter against int overflow, as Kotlin's mapIndexed does.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                DownloadSettingItem downloadSettingItem = (DownloadSettingItem) next;
                // only the first option gets checked
                if (i == 0) {
                    // copy keeps the title, description and VIP-icon flag and sets the third
                    // argument to true.
                    downloadSettingItem = downloadSettingItem.copy(downloadSettingItem.getTitle(), downloadSettingItem.getDesc(), true, downloadSettingItem.getNeedVipIcon());
                }
                arrayList.add(downloadSettingItem);
                i = i3;
            }
            // The StateFlow compares by equals. If the first option was already checked, the
            // rebuilt list equals the old one and no update is emitted. An empty option list gives
            // an empty list.
            mutableStateFlow.setValue(arrayList);
        }
        return Unit.INSTANCE;
    }
}
