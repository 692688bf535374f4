/*
 * Hands out the AwsKeyProvider that AwsKeyProviderHolder holds, for the AI settings.
 */
package app.aigc.cache

import android.content.Context
import com.synerix.android.secretkey.aws.AwsKeyProvider

/** Where the AI settings get their key material: the app's AWS key provider. */
internal object StartupConfigRestart {
    fun getAig(context: Context?): AwsKeyProvider = AwsKeyProviderHolder.getAwsKeyProvider()
}
