package adrevenue

import ad.core.AdNetwork
import ads.data.AdValueInfo
import ads.mapper.ErrorMapper
import com.applovin.mediation.MaxAd

/** The network that served [ad]. */
fun adPlatformOf(ad: MaxAd): AdNetwork = ErrorMapper.toAdNetwork(ad)

/** What [ad] earned. */
fun adRevenueOf(ad: MaxAd): AdValueInfo = ErrorMapper.toAdValueInfo(ad)
