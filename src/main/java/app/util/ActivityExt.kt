package app.util

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import util.findActivity as activityOf

/** The activity this context is, or wraps; null when there is none. */
fun findActivity(context: Context): Activity? = context.activityOf()

/** The ComponentActivity this context is, or wraps; null when there is none. */
fun findComponentActivity(context: Context): ComponentActivity? = context.activityOf() as? ComponentActivity
