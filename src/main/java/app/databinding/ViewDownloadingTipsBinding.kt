package app.databinding

import app.ui.binding.AbstractVipTipsBinding

/** The binding of R.layout.view_downloading_tips: the VIP tips text shown while downloading. */
typealias ViewDownloadingTipsBinding = AbstractVipTipsBinding
