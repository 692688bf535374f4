package app.lanvinia

import android.content.Context
import com.android.now.appcontext.AppContextHolder

/** The application context. */
fun appContextCompat(): Context = AppContextHolder.getContext()
