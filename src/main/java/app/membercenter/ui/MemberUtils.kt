/*
 * Stateless helpers for the member screen. They turn an entitlement into an expiry date label and
 * a title string resource, and also provide a view-parent lookup and a matrix check.
 */
package app.membercenter.ui

import android.view.View
import android.view.ViewParent
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.member.model.MemberExpiresBean
import androidx.core.os.LocaleListCompat
import java.text.DateFormat
import java.util.Date
import java.util.Locale

object MemberUtils {
    /**
     * Returns null for a missing entitlement or a non-positive expiry; otherwise the expiry is
     * formatted as a date only, with no time of day.
     */
    fun toMemberExpires(entitlement: EntitlementsBean?): MemberExpiresBean? {
        val expiresDateMs = entitlement?.expiresDateMs ?: 0L
        // 仅当存在且有效的会员过期时间时才需要展示过期信息，否则返回 null
        if (entitlement == null || expiresDateMs <= 0) {
            return null
        }

        // 1. 获取用户安卓系统的首选语言 Locale
        val userLocale: Locale? = LocaleListCompat.getDefault()[0]

        // 2. 创建一个 DateFormat 实例，指定区域为 userLocale
        // DEFAULT 样式通常根据区域给出长/短日期，也可用 DateFormat.LONG / SHORT 等
        val dateFormat = DateFormat.getDateInstance(DateFormat.DEFAULT, userLocale ?: Locale.getDefault())

        // 3. 从 expiresDateMs 得到一个 Date, 并用我们刚刚创建的 dateFormat 格式化
        val formattedDate = dateFormat.format(Date(expiresDateMs))

        // 4. 返回带有格式化后日期字符串的 MemberExpiresBean
        return MemberExpiresBean(
            descRes = R.string.text_expires_time,
            extraDesc = formattedDate
        )
    }

    /**
     * The ad-free check takes precedence over any product identifier, and a null entitlement or an
     * unmatched identifier gives text_membership.
     */
    fun getMembershipTitleRes(entitlement: EntitlementsBean?): Int {
        val productIdentifier = entitlement?.productIdentifier
        if (entitlement?.isAdFree() == true) {
            return R.string.ad_free_membership
        }
        // Matching is case-sensitive and by substring, and order matters: "half_yearly" also
        // contains "yearly", so it has to be tested first. For example, "vip_half_yearly" yields
        // text_member_semi_annual, while "Weekly" matches nothing and falls through to the
        // default.
        return when {
            productIdentifier != null && productIdentifier.contains("weekly", ignoreCase = false) -> R.string.text_member_weekly

            productIdentifier != null && productIdentifier.contains("monthly", ignoreCase = false) -> R.string.text_member_monthly

            productIdentifier != null && productIdentifier.contains("half_yearly", ignoreCase = false) -> R.string.text_member_semi_annual

            productIdentifier != null && productIdentifier.contains("yearly", ignoreCase = false) -> R.string.text_member_annual

            productIdentifier != null && productIdentifier.contains("forever", ignoreCase = false) -> R.string.text_member_lifetime

            else -> R.string.text_membership
        }
    }

    /**
     * Uses the real parent when there is one, otherwise a ViewParent stored under the
     * view_tree_disjoint_parent tag; a tag of any other type gives null.
     */
    fun getViewTreeParent(view: View): ViewParent? =
        view.getParent() ?: view.getTag(R.id.view_tree_disjoint_parent) as? ViewParent


    /**
     * Checks the first 16 entries as a 4x4 identity using exact float equality and ignores any
     * extra entries; row or column order does not matter because the identity is symmetric. A
     * diagonal value such as 0.9999f returns false, while -0f counts as equal to 0f.
     */
    fun isIdentityMatrix(matrix: FloatArray): Boolean {
        if (matrix.size < 16) return false

        return matrix[0] == 1f && matrix[1] == 0f && matrix[2] == 0f && matrix[3] == 0f &&
            matrix[4] == 0f && matrix[5] == 1f && matrix[6] == 0f && matrix[7] == 0f &&
            matrix[8] == 0f && matrix[9] == 0f && matrix[10] == 1f && matrix[11] == 0f &&
            matrix[12] == 0f && matrix[13] == 0f && matrix[14] == 0f && matrix[15] == 1f
    }
}
