package appinfo

import android.app.Application
import com.blankj.utilcode.util.AppUtils

/** The app's version as reports label it: name and code, e.g. "3.23.0_323". */
val Application.versionLabel: String
    get() = "${AppUtils.getAppVersionName()}_${AppUtils.getAppVersionCode()}"
