/*
 * Declares a distinct parser type that takes all its behavior from PostParserSpider.
 */
package app.reptile

class PrimaryReptileParser : PostParserSpider()
