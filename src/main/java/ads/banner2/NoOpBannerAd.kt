/*
 * ShareHelper subclass whose release is empty, so releasing it does nothing.
 */
package ads.banner2

import share.ShareHelper

class NoOpBannerAd : ShareHelper() {
    override fun release() {

    }
}
