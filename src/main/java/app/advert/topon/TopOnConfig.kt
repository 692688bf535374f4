package app.advert.topon

import ads.status.KeyFetchStatusMap

/** The TopOn manager's units, built from the ad placements of the remote config. */
typealias TopOnConfig = KeyFetchStatusMap
