/*
 * Owns the process-wide Room database named "ins_timeline" and a LiveData that carries the last
 * user passed to saveUser. Object initialization builds the database with its callback, migrations
 * and main-thread queries, starts syncing logged-in profiles into it, then runs
 * database.initialize in the app scope. getTimeline returns the cached or newly inserted type-1
 * timeline for a user and attaches its owner. refreshTimeline hands type-1 timelines to
 * TimelineRefreshAction through a TimelineCallback wrapper. saveUser updates the LiveData, the
 * in-memory user map and the stored row, in that order.
 */
package app.timeline

import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import account.AccountState
import app.account.LoggedInProfiles
import app.coroutine.AppScope
import logging.AppLogger
import migrations.TimelineMigrations
import app.parse.ParseEnvironment
import app.timeline2.InsTimeline
import app.timeline2.InsUpUser
import app.timeline3.ProfileSyncAction
import app.timeline3.UpUserSaveRunnable
import app.users.UpUserCache
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.ump.ins.data.InsUserProfile
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase
import selnevia.instagram.video.downloader.photo.timeline.data.database.TimelineDatabaseCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object TimelineManager {

    val database: InsTimelineDatabase

    val userLiveData: MutableLiveData<InsUpUser>

    init {
        val context = AppContextHolder.getContext()
        // The builder runs while holding the lock of InsTimelineDatabase's companion object.
        val db = synchronized(InsTimelineDatabase) {
            val applicationContext = context.applicationContext
            val builder = Room.databaseBuilder(
                applicationContext,
                InsTimelineDatabase::class.java,
                "ins_timeline"
            )
            builder.addCallback(TimelineDatabaseCallback())
            // getTimeline inserts through timelineDao on the caller's thread, and Room would
            // reject that on the main thread without this setting.
            builder.allowMainThreadQueries()
            builder.addMigrations(TimelineMigrations.MIGRATION_1_2)
            builder.addMigrations(TimelineMigrations.MIGRATION_3_4)
            builder.addMigrations(TimelineMigrations.MIGRATION_5_6)
            builder.addMigrations(TimelineMigrations.MIGRATION_6_7)
            builder.build()
        }
        // db is passed directly because the database property is assigned only on the next line.
        AccountState.profilesFlow.onEach(ProfileSyncAction(db, null)).launchIn(AppScope.scope)
        database = db
        userLiveData = MutableLiveData()
        AppScope.scope.launch {
            runCatching {
                // runCatching swallows any exception from initialize, so a failure here does not
                // cancel the app scope.
                database.initialize()
            }
        }
    }

    /**
     * 获取时间线数据
     *
     * @param userUnique
     * @return
     */
    fun getTimeline(userUnique: String): InsTimeline {
        val db = database
        // Example: "alice" maps to key "alice_1", and the suffix matches the type 1 passed below.
        val key = userUnique + "_1"
        val timelineMap = db.timelineMap
        var insTimeline = timelineMap[key]
        if (insTimeline == null) {
            insTimeline = InsTimeline(key, userUnique, 1, null)
            timelineMap[key] = insTimeline
            db.timelineDao.insert(insTimeline)
        }
        // Refreshed on every call. If no logged-in profile matches, the user is the one of this
        // name, made from the name alone when none is stored.
        insTimeline.upUser = LoggedInProfiles.profiles.value.firstOrNull { it.userName == userUnique }
            ?.let { getOrCreateUser(it) } ?: UpUserCache.getOrCreate(database.upUserMap, userUnique, null, null, null)
        return insTimeline
    }

    /**
     * 转换用户资料至UpUser
     *
     * @param insUserProfile 用户资料
     */
    fun getOrCreateUser(insUserProfile: InsUserProfile?): InsUpUser {
        return UpUserCache.getOrCreate(
            database.upUserMap,
            insUserProfile?.userName,
            insUserProfile?.ownerId,
            insUserProfile?.fullName,
            insUserProfile?.profilePicUrl
        )
    }

    /**
     * 刷新时间线数据
     */
    fun refreshTimeline(
        insTimeline: InsTimeline,
        onComplete: (isEmpty: Boolean, success: Boolean) -> Unit,
        force: Boolean
    ) {
        AppLogger.shared.log { "refreshTimeline: insTimeline = $insTimeline" }
        // Timelines of any other type are ignored, and onComplete is never called for them.
        if (insTimeline.type == 1) {
            val callback = TimelineCallback(
                insTimeline,
                onComplete,
                force
            )
            ParseEnvironment.prepare()
            AppScope.scope.launch(block = TimelineRefreshAction(insTimeline, callback, force, null))
        }
    }

    fun saveUser(updateUser: InsUpUser) {
        userLiveData.postValue(updateUser)
        val db = database
        // The map is keyed by userName, so this replaces whatever instance it held for that name;
        // the database write happens later on the shared executor.
        db.upUserMap[updateUser.userName] = updateUser
        InsTimelineDatabase.executor.execute(UpUserSaveRunnable(db, updateUser))
    }

}
