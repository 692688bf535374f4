package selnevia.instagram.video.downloader.photo.enhance.enhance.page

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.download.EventAgent
import databinding.ActivityComposeBinding
import enhanceui.EnhanceHistoryViewModel
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

class MediaEnhanceHistoryActivity : BaseCompatActivity() {
    lateinit var binding: ActivityComposeBinding
    /**
     * Scoped by viewModels(), so the history state survives configuration changes.
     */
    val historyViewModel: EnhanceHistoryViewModel by viewModels()
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose)
        applySystemBarInsets(contentView = binding.composeView)
        binding.composeView.setContent {
            MediaEnhanceHistoryScreen(this@MediaEnhanceHistoryActivity)
        }
        // Logged after content is set, with no parameters.
        EventAgent.logEvent("enhance_history_page_show", null)
    }
}
