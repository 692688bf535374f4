package app.ads.events

/**
 * Set on the consent manager when someone follows the consent flow; while one is set, the manager
 * logs the consent status it reads.
 */
interface AdsEventListener
