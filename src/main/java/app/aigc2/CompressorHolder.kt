/*
 * Declares an empty singleton object that holds no fields or methods.
 */
package app.aigc2

object CompressorHolder
