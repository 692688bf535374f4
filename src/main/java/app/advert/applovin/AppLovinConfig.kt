package app.advert.applovin

import uistate.LazyStatusMap

/** The AppLovin manager's units. */
typealias AppLovinConfig = LazyStatusMap
