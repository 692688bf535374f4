/*
 * A state with no data; each construction makes a separate instance.
 */
package app.reptile

class SpiderStateEmpty : SpiderState()
