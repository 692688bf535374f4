package app.advert.tradplus

import compose.state.ResourceMapHolder

/** The TradPlus manager's units, built from the ad placements of the remote config. */
typealias TradPlusConfig = ResourceMapHolder
