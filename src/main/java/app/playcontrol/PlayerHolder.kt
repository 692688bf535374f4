package app.playcontrol

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import com.android.now.appcontext.AppContextHolder
import app.home.viewmodel.PlayerStateListener

/**
 * 视频播放单例全局
 * 需要获取播放器的方法: PlayerHolder.instance.player
 */
class PlayerHolder {
    var player: ExoPlayer? = null
    var mediaUrl: String? = null
    var listener: PlayerStateListener? = null
    var autoPlay: Boolean = true
    var speed: Float = 1f
    private val sharedHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { instance }

    fun shared(): PlayerHolder = sharedHolder.value

    /** The holder the whole app shares ([instance]): the speed and play mode every player uses. */
    fun getInstance(): PlayerHolder = instance

    fun reset() {
        listener = null
        mediaUrl = null
        // The player is paused, cleared and stopped before release. The released reference is then
        // set to null, so later calls see no player.
        player?.apply {
            pause()
            clearMediaItems()
            stop()
            release()
        }
        speed = 1f
        autoPlay = true
        player = null
    }

    companion object {
        val instance: PlayerHolder by lazy { PlayerHolder() }

        /**
         * The data sources of the preview players for media on the network (file and content
         * URIs go through it too), made on first use.
         */
        val lazyFactory: Lazy<DataSource.Factory> =
            lazy { DefaultDataSource.Factory(AppContextHolder.getAppContext()) }
    }
}
