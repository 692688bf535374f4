package app.s3.signing

import com.amazonaws.auth.AWSCredentials

// Adapts the builder's credential sources to the SDK's AWSCredentials
internal class AwsCredentialsAdapter(private val settings: SignedRequestBuilder) :
    AWSCredentials {

    /**
     * Both getters call the sources on every read, so a changed key is used at the next signing.
     */
    override fun getAWSAccessKeyId(): String = settings.accessKeySource()

    override fun getAWSSecretKey(): String = settings.secretKeySource()
}
