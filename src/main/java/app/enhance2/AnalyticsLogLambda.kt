/*
 * Wraps the given layout coordinates, tagged 1, in a PositionLogger and passes it to AppLogger.
 */
package app.enhance2

import androidx.compose.ui.layout.LayoutCoordinates
import app.dialog.PositionLogger
import logging.AppLogger

class AnalyticsLogLambda : Function1<LayoutCoordinates, Unit> {
    override fun invoke(t: LayoutCoordinates) {
        AppLogger.log(PositionLogger(t, 1))
    }
}
