package app.aigc.cache

import com.synerix.android.secretkey.aws.AwsKeyProvider
import selnevia.instagram.video.downloader.photo.app.App

/**
 * AWS Key Provider 统一入口
 * 用于管理 AWS Key Provider 的创建和缓存
 */
object AwsKeyProviderHolder {
    
    /**
     * 获取 AWS Key Provider（懒加载）
     */
    fun getAwsKeyProvider(): AwsKeyProvider {
        return awsKeyProvider
    }

    /**
     * Created on the first getAwsKeyProvider() call and reused afterwards; App.instance must
     * already be set.
     */
    internal val awsKeyProvider by lazy {
        AwsKeyProvider.AwsKeyProviderFactory.DefaultAwsKeyProviderImpl(
            App.instance,
            "",
            "",
            "",
            "",
        )

    }

}
