package com.zalsabex.android.base.util

/**
 * The remote "ins_link_patterns" setting, parsed with Gson. No code reads a field of it yet; it is
 * kept once parsed.
 */
class InsLinkPatternsConfig
