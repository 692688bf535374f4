/*
 * Shows a downloading tip as a custom toast, inflated from the first listed activity, with
 * gradient text; any failure, including an empty activity list, is silently dropped.
 */
package app.core

import android.view.LayoutInflater
import app.databinding.ViewDownloadingTipsBinding
import app.download.AppUtil
import app.toast.ToastHelper
import com.blankj.utilcode.util.ActivityUtils

internal class DownloadingTipsRunnable  : Runnable {
    override fun run() {
        runCatching {
            val INFLATER = LayoutInflater.from(ActivityUtils.getActivityList().first())
            val binding = ViewDownloadingTipsBinding.inflate(INFLATER)
            val convertView = binding.tvVipTips
            AppUtil.applyGradientColor(convertView)
            ToastHelper.showView(binding.root)
        }
    }
}
