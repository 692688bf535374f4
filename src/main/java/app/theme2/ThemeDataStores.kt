package app.theme2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// 数据存储实例
val Context.themeOptionsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "theme_options_v3",
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = CorruptionHandler()
    )
)
