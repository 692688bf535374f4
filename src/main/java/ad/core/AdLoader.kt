package ad.core

/** A unit that loads ads of one ad unit; every [AdController] is one. */
interface AdLoader
