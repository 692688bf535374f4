package appstate

import android.app.Application
import com.android.now.appcontext.AppContextHolder

/** The running application. */
val app: Application get() = AppContextHolder.getAppContext() as Application
