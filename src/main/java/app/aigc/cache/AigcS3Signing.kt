/*
 * Builds the upload signer for the AI server host from the shared AWS key provider and the app
 * name.
 */
package app.aigc.cache

import app.s3.signing.SignedRequestBuilder

/** Signs the AI core's file uploads with the app's AWS keys, against the AI server. */
internal object AigcS3Signing {
    /**
     * The keys are passed as lambdas, so they are read when the signer calls them, not when it is
     * built.
     */
    fun uploadSigner(): SignedRequestBuilder = SignedRequestBuilder(
        AigcConfig.getApiHost(),
        { AwsKeyProviderHolder.getAwsKeyProvider().awsKey },
        { AwsKeyProviderHolder.getAwsKeyProvider().awsSecretKey },
        { mapOf("app_name" to AigcConfig.getAppName()) },
    )
}
