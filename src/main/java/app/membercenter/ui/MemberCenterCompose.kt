/*
 * Draws the member center as one scrolling column of Compose parts fed by MemberCenterViewModel's
 * three state flows: the membership expiry, the feature list and the statistics.
 * MemberCenterScreen reads those flows and passes plain values down to the card, tile and feature
 * composables. Those composables only draw the values and report taps through the callbacks the
 * caller supplies. The file-level JvmName fixes the generated class name that Java callers use.
 */
@file:JvmName("MemberCenterComposeKt")

package app.membercenter.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.member.center.MemberDataBean
import selnevia.instagram.video.downloader.photo.member.model.VipFeatureBean

/**
 * The member center page: the membership card (title and expiry), the statistics grid, the
 * features of the membership, and the upgrade and WhatsApp group actions.
 */
@Composable
fun MemberCenterScreen(
    viewModel: MemberCenterViewModel,
    memberActive: Boolean,
    onBack: () -> Unit,
    onUpgrade: () -> Unit,
    onWhatsApp: () -> Unit,
    onFeatureClick: (String) -> Unit,
) {
    // collectAsState follows the flows while this screen is composed, with no regard for
    // lifecycle; entitlement may be null, and the card accepts that.
    val entitlement by viewModel.memberExpires.collectAsState()
    val features by viewModel.vipFeatures.collectAsState()
    val memberData by viewModel.memberData.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // A text back arrow; padding comes after clickable, so the padded area is part of the tap
        // target.
        Text(
            text = "<",
            fontSize = 22.sp,
            modifier = Modifier.clickable(onClick = onBack).padding(4.dp),
        )
        // memberActive decides only the card's title; whether an expiry line shows depends on the
        // entitlement alone.
        EntitlementCard(Modifier.fillMaxWidth(), entitlement?.entitlementsBean, memberActive)
        // Without an active membership the no-login and bulk download tiles are dropped. The rest
        // are laid out two per row, e.g. five tiles give rows of 2, 2 and 1.
        memberData
            .filter { memberActive || (it.type != PremiumFeature.NO_LOGIN_DOWNLOAD && it.type != PremiumFeature.BULK_DOWNLOAD) }
            .chunked(2)
            .forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // weight(1f) splits each row evenly between its tiles.
                    row.forEach { MemberDataItem(it, Modifier.weight(1f)) }
                }
            }
        // A tap calls onFeatureClick only when the feature has a key; a null key does nothing.
        features.forEach { feature ->
            VipFeatureItem(feature) { key -> key?.let(onFeatureClick) }
        }
        // The upgrade and WhatsApp actions only call back; what they open is up to the caller.
        Button(onClick = onUpgrade, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.upgrade_now))
        }
        Text(
            text = stringResource(R.string.social_app_whats_app),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onWhatsApp)
                .padding(12.dp),
        )
    }
}

/** The membership card: its title, and its expiry date when it has one. */
@Composable
fun EntitlementCard(modifier: Modifier, entitlement: EntitlementsBean?, memberActive: Boolean) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.primaryContainer)
            .padding(16.dp),
    ) {
        // Members who are not active always see the generic membership title; active ones get the
        // title MemberUtils picks for the entitlement, which may be null.
        Text(
            text = stringResource(if (memberActive) MemberUtils.getMembershipTitleRes(entitlement) else R.string.text_membership),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        // Both the spacer and the expiry line are left out when MemberUtils gives no expiry.
        MemberUtils.toMemberExpires(entitlement)?.let { expires ->
            Spacer(Modifier.height(6.dp))
            // extraDesc fills the format argument of descRes.
            Text(stringResource(expires.descRes, expires.extraDesc), fontSize = 14.sp)
        }
    }
}

/** One statistics tile, e.g. "Remove ads: 12 times". */
@Composable
fun MemberDataItem(member: MemberDataBean, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(12.dp),
    ) {
        Image(painterResource(member.icon), contentDescription = null, modifier = Modifier.size(28.dp))
        Spacer(Modifier.height(6.dp))
        Text(stringResource(member.title), fontSize = 13.sp)
        Row(verticalAlignment = Alignment.Bottom) {
            // desc is ready-made text, the number, while title and desc2 are string resources,
            // e.g. 12 followed by a resource such as times.
            Text(member.desc, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(4.dp))
            Text(stringResource(member.desc2), fontSize = 12.sp)
        }
    }
}

/** One feature of the membership; a tap opens the feature's page when it has one. */
@Composable
fun VipFeatureItem(feature: VipFeatureBean, onSelect: (String?) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(feature.key) }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(feature.icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(12.dp))
        // args are spread as the format arguments of the text resource, in list order.
        Text(stringResource(feature.text, *feature.args.toTypedArray()), fontSize = 15.sp)
    }
}
