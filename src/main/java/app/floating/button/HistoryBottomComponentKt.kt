/*
 * Compose UI for a footer showing frequently downloaded users and one action button below them.
 * showHistoryFooter first draws showUserList, which collects a user flow and shows a tappable
 * avatar row. A weighted spacer follows it, then one bottom control chosen from two collected
 * states. When AppForeground.isForeground is true, it shows a bordered button that calls
 * openInsListener. Otherwise non-premium users see showSubscriptionButton, which loads its SKU on
 * a background thread and passes only the product id up to onClickBuy.
 */
package app.floating.button

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import purchase.vipFlow as isPremiumFlow
import state.AppForeground
import app.paywall.model.SkuInfo
import app.purchase.year
import app.theme.LocalAppColorScheme
import app.timeline2.InsUpUser
import app.ui.AutoSizeText
import app.dialog2.FontSizeRange
import app.dialog2.ComposeUiHelper.resolveThemeColor as attrColor
import coil.compose.AsyncImage
import coil.request.ImageRequest
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import ui.compose.clickable

/**
 * Shows a heading plus a horizontal avatar list; every tap calls onClickUser with the chosen user
 * and leaves navigation to the caller.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showUserList(
    userFlow: Flow<List<InsUpUser>>,
    onClickUser: (user: InsUpUser) -> Unit,
) {
    val appColorScheme = LocalAppColorScheme.current
    // The initial value is null until the flow first emits, so null and an empty list both hide
    // the arrow and the row.
    val recommendUser = userFlow.collectAsState(null).value

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 0.dp)
    ) {
        // SpaceBetween pins the title column to the start and the arrow to the end, even when the
        // arrow is absent.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = stringResource(R.string.frequently_downloaded), color = appColorScheme.mainText, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(2.dp))
                Text(text = stringResource(R.string.frequently_download_desc), color = appColorScheme.subTextColor, fontSize = 11.sp, fontWeight = FontWeight.Normal)
                Spacer(modifier = Modifier.height(8.dp))
            }
            // The arrow shortcut opens the first user in the list and appears only when that user
            // exists.
            if (!recommendUser.isNullOrEmpty()) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            // recommendUser is the list captured when this lambda was composed;
                            // the guard above ensures first() has an element.
                            onClickUser(recommendUser.first())
                        },
                    colorFilter = ColorFilter.tint(appColorScheme.iconTint)
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        if (!recommendUser.isNullOrEmpty()) {
            // 关闭列表的越界滚动效果
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                LazyRow {
                    // Items have no explicit key, so they are identified by position within the
                    // list.
                    items(recommendUser) { user ->
                        Column(
                            modifier = Modifier
                                .height(64.dp)
                                .clickable {
                                    onClickUser(user)
                                }
                        ) {
                            // Converts the 48dp avatar size to pixels so the image is decoded at
                            // display size; for example, at density 3.0 this gives 144 px. The
                            // request also turns off hardware bitmaps.
                            val imageSize = with(LocalDensity.current) { 48.dp.toPx() }.toInt()
                            val context = LocalContext.current
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .allowHardware(false)
                                    .data(user.profilePicUrl)
                                    .size(imageSize)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(48.dp)
                                    .clip(CircleShape)
                                    .border(0.5.dp, Color(0x26000000), CircleShape),
                                placeholder = painterResource(R.drawable.ic_personal_default),
                                error = painterResource(R.drawable.ic_personal_default),
                                contentScale = ContentScale.Crop
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // 昵称为空时显示用户名
                            val name = user.fullName.takeUnless { it.isNullOrEmpty() } ?: user.userName
                            // The width matches the 48dp avatar, so long names are cut to one line
                            // with an ellipsis.
                            Text(
                                text = name,
                                modifier = Modifier
                                    .width(48.dp)
                                    .wrapContentSize(Alignment.Center),
                                color = attrColor(R.attr.common_light_000000),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Normal,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        // This spacer follows every item, including the last, so the row ends with
                        // a 16dp gap.
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                }
            }
        }
    }
}

/**
 * Chooses the bottom control: the foreground flag wins, and the subscription button shows only
 * when that flag is not true and the user is not premium.
 */
@Composable
fun showHistoryFooter(
    userFlow: Flow<List<InsUpUser>>,
    onClickBuy:(sku:String)->Unit,
    onClickUser:(user:InsUpUser)->Unit,
    openInsListener:()->Unit
) {
    // collectAsStateWithLifecycle is called without an initial value here, so isPremiumFlow()
    // returns a StateFlow, and its current value is used at once.
    val premiumState = isPremiumFlow().collectAsStateWithLifecycle()
    val loginState = AppForeground.isForeground.collectAsState()
    Column(
        modifier = Modifier
    ) {
        showUserList(userFlow, onClickUser)

        // The spacer takes leftover height in a bounded column, pushing the button toward the
        // bottom.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        // Comparing with true sends both false and null to the else branch.
        if (loginState.value == true) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp, 0.dp)
            ) {
                // The vertical padding is applied before height(52), so the row takes 80dp in
                // total. The border and click area cover only the inner 52dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 14.dp)
                        .height(52.dp)
                        .border(1.5.dp, attrColor(R.attr.common_divider), RoundedCornerShape(12.dp))
                        .clickable {
                            openInsListener()
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_nav_instagram),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        text = stringResource(R.string.open_ins),
                        color = attrColor(R.attr.common_light_000000),
                        textAlign = TextAlign.Center,
                        style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium, lineHeight = 18.sp)
                    )
                }
            }
        } else {
            // Premium users on this branch get no button at all.
            if (!premiumState.value) {
                // Only the product id is passed up; the rest of the SkuInfo is dropped.
                showSubscriptionButton(onClick = { onClickBuy(it.productId) })
            }

        }

    }

}

/**
 * 点击购买
 */
@Composable
fun showSubscriptionButton(onClick:(SkuInfo) ->Unit) {
    // Holds the SKU across recompositions; it stays null until the background load below finishes.
    val sku = remember {
        mutableStateOf<SkuInfo?>(null)
    }
    // Keying on Unit runs the load once each time the button enters composition. The coroutine is
    // cancelled if the button leaves first.
    LaunchedEffect(Unit) {
        // 在后台线程获取同步中的信息
        withContext(Dispatchers.IO) {
            // init() is called before historySku() is read, and both run on the IO dispatcher.
            PurchaseManager.init()
            sku.value = ProductConfig.historySku()
        }

    }
    // The 16dp padding comes before the background and clickable. So the gradient and tap area
    // form a 56dp-tall strip inside the 88dp row, inset 16dp on each side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(88.dp)
            .padding(16.dp, 16.dp)
            .background(
                Brush.horizontalGradient(listOf(Color(0xFF8D3CC3), Color(0xFFFF3030), Color(0xFFFF9D29))),
                RoundedCornerShape(12.dp)
            )
            .clickable {
                // Taps before the SKU loads do nothing, because onClick is invoked only with a
                // non-null value.
                sku.value?.let { onClick(it) }

            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(12.dp))
        // A 14dp corner radius on a 28dp box makes a white circle behind the diamond icon.
        Box(
            modifier = Modifier
                .size(28.dp)
                .background(Color.White, RoundedCornerShape(14.dp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.premium_ic_diamond),
                contentDescription = null,
                modifier = Modifier
                    .width(18.dp)
                    .height(18.dp),
                contentScale = ContentScale.Fit
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the text column all the width left between the icon and the trailing
        // arrow.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            // The title shrinks between 15sp and 11sp to fit on one line.
            AutoSizeText(
                text = stringResource(R.string.unlock_unlimited_download),
                fontSizeRange = FontSizeRange(11.sp, 15.sp),
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
            // The generic upgrade text shows until the SKU loads. After that, priceInfo and year()
            // are joined with a slash: for example, "X" and "Y" become "X/Y", which fills the
            // premium_price format.
            val priceText = if (sku.value == null) {
                stringResource(R.string.upgrade_to_premium)
            } else {
                stringResource(R.string.premium_price, sku.value!!.priceInfo + "/" + sku.value!!.skuDetails.year())
            }
            // The price line may wrap to two lines, unlike the single-line title.
            AutoSizeText(
                text = priceText,
                fontSizeRange = FontSizeRange(11.sp, 15.sp),
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                color = Color.White,
                maxLines = 2
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        Image(
            painter = painterResource(R.drawable.common_ic_arrow_right2),
            contentDescription = null,
            modifier = Modifier
                .width(24.dp)
                .height(24.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Color.White)
        )
        // This 12dp trailing spacer mirrors the leading one, so the content sits evenly inside the
        // gradient.
        Spacer(modifier = Modifier.width(12.dp))
    }
}
