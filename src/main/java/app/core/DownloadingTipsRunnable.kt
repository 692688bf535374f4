package app.core

import android.view.LayoutInflater
import app.databinding.ViewDownloadingTipsBinding
import app.download.AppUtil
import app.toast.ToastHelper
import com.blankj.utilcode.util.z_2

internal class DownloadingTipsRunnable  : Runnable {
    override fun run() {
        // Any failure while inflating or showing the tip is swallowed, so this runnable never
        // throws to whoever posts it.
        runCatching {
            val INFLATER = LayoutInflater.from(z_2.h.c().first())
            val binding = ViewDownloadingTipsBinding.inflate(INFLATER)
            val convertView = binding.tvVipTips
            AppUtil.applyGradientColor(convertView)
            ToastHelper.showView(binding.root)
        }
    }
}
