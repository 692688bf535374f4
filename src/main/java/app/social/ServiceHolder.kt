package app.social

import j2.p_2
import js.CloudFunctionsClient

object ServiceHolder {
    /**
     * Created once on first access to the object and shared by every caller.
     */
    val service: CloudFunctionsClient = p_2.d()
}
