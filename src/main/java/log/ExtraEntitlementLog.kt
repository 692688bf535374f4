package log

import app.core2.AppDependencies
import re.Logger

/**
 * The log of the extra-entitlement processor (the AI credits that come with a purchase): the
 * billing code's credit logger, null when App gave the billing code no logger factory.
 */
val logger: Logger?
    get() = AppDependencies.logger.value
