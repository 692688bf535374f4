package com.synerix.android.cloudbox.data.database

import com.synerix.android.appcontext.AppContextHolder
import dao.CloudFileDao
import z7.j_2
import z7.k_2

abstract class CloudBoxDatabase : k_2() {
    abstract fun cloudFileDao(): CloudFileDao

    companion object {
        /**
         * Built once, on the first getDao call; concurrent first callers wait and share the same
         * instance.
         */
        private val instance: Lazy<CloudBoxDatabase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val appContext = AppContextHolder.appContext
            j_2.a(appContext, CloudBoxDatabase::class.java, "cloud_box")
                .apply { j = true }
                .b()
        }

        fun getDao(): CloudFileDao {
            return instance.value.cloudFileDao()
        }
    }
}
