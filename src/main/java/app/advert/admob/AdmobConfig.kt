package app.advert.admob

import ui.state.SharedStateMap

/** The AdMob manager's units: the shared state map holds them. */
typealias AdmobConfig = SharedStateMap
