package ads.mintegral;

import com.google.android.gms.ads.AdError;

/**
 * Factory class to create {@link AdError}s for the specific errors raised by the Mintegral SDK.
 */
public final class AdErrorFactory {
  /**
   * Creates {@link AdError} for Mintegral SDK error code and message.
   */
  public static AdError createMintegralAdError(int errorCode, String errorMessage) {
    // The domain marks errors raised by the adapter.
    return new AdError(errorCode, errorMessage, "com.google.ads.mediation.mintegral");
  }

  /**
   * Uses the SDK's own domain, so equal codes from the two sources stay distinct.
   */
  public static AdError createMbridgeAdError(int errorCode, String errorMessage) {
    return new AdError(errorCode, errorMessage, "com.mbridge.msdk");
  }
}
