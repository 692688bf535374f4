/*
 * Checks DurationParser.parseIsoDays. It turns an ISO 8601 period of a single unit into days, and
 * returns its first argument as the default in every other case.
 */
package app.core2

import org.junit.Assert.assertEquals
import org.junit.Test

class DurationParserTest {

    @Test
    fun trialPeriodInDaysFromIsoDuration() {
        // A year counts as 365 days, a month as 30 (P2M gives 60) and a week as 7.
        assertEquals(365, DurationParser.parseIsoDays(0, "P1Y"))
        assertEquals(60, DurationParser.parseIsoDays(0, "P2M"))
        assertEquals(14, DurationParser.parseIsoDays(0, "P2W"))
        assertEquals(3, DurationParser.parseIsoDays(0, "P3D"))
    }

    @Test
    fun combinedMissingOrOverlongPeriodsFallBackToDefault() {
        // Two units, no period or an out-of-range count all give back the default, 7.
        assertEquals(7, DurationParser.parseIsoDays(7, "P1Y2M"))
        assertEquals(7, DurationParser.parseIsoDays(7, null))
        assertEquals(7, DurationParser.parseIsoDays(7, "P99999999999D"))
    }
}
