/*
 * Shows the member center screen and routes its buttons. onCreate loads member data into the
 * activity's view model and logs a show event. Content then hands that view model, the current
 * entitlement state and the click callbacks to MemberCenterScreen. Upgrade opens
 * VipUpgradeActivity tagged with its source, the group button launches an installed messaging app,
 * and Launcher or start open this activity from any context.
 */
package selnevia.instagram.video.downloader.photo.member.center

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.download.EventAgent
import app.membercenter.ui.MemberCenterClickHandler
import app.membercenter.ui.MemberCenterScreen
import app.membercenter.ui.MemberCenterViewModel
import app.membercenter.ui.MemberDataLoader
import com.blankj.utilcode.util.AppUtils
import purchase.VipManager
import selnevia.instagram.video.downloader.photo.purchase.ui.VipUpgradeActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity

/**
 * The member center: the membership and its expiry, what it has done for the user so far, its
 * features, and the way to upgrade it.
 */
class MemberCenterActivity : BaseComposeActivity() {

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes and keeps the
     * data loaded in onCreate.
     */
    val viewModel: MemberCenterViewModel by viewModels()

    /** Whether the user holds any entitlement now. */
    fun isMemberActive(): Boolean = VipManager.hasAnyEntitlement()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads into the same view model instance that Content passes to the screen.
        MemberDataLoader.loadMemberData(viewModel)
        EventAgent.logEvent("member_center_show", null)
    }

    @Composable
    override fun Content() {
        MemberCenterScreen(
            viewModel = viewModel,
            memberActive = isMemberActive(),
            onBack = { finish() },
            onUpgrade = ::openUpgrade,
            onWhatsApp = ::openWhatsAppGroup,
            onFeatureClick = MemberCenterClickHandler(this),
        )
    }

    private fun openUpgrade() {
        // The from extra tells the upgrade page which entry point opened it.
        startActivity(Intent(this, VipUpgradeActivity::class.java).putExtra("from", "vip_member_center"))
        EventAgent.logEvent("member_center_upgrade_click", null)
    }

    private fun openWhatsAppGroup() {
        EventAgent.logEvent("vip_center_whatsapp_group_click", null)
        // Nothing opens when that package is missing, and runCatching swallows any exception from
        // starting it, including one from a null launch intent.
        if (AppUtils.isAppInstalled("com.whatsapp")) {
            runCatching { startActivity(packageManager.getLaunchIntentForPackage("com.whatsapp")) }
        }
    }

    /** Opens the member center from anywhere. */
    object Launcher {
        fun launch(context: Context?) = start(context)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context does nothing. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to
            // start an activity, and runCatching hides any start failure.
            context ?: return
            runCatching {
                val intent = Intent(context, MemberCenterActivity::class.java)
                if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
