package cloudapi

/**
 * Holds the secret key that CloudApiSigner prefixes with SYNERIX to derive signing keys.
 */
internal data class CloudApiSignConfig(val secretKey: String)
