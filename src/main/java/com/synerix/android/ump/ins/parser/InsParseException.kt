package com.synerix.android.ump.ins.parser

import com.synerix.android.ump.base_js.exception.BaseParseException

/**
 * A post page that could not be read, with the parse code that tells why (1101 not logged in,
 * 1102 challenge, 2201/2202 no media, 3301/3302 no post data).
 */
class InsParseException(code: Int) : BaseParseException(code, "ins parse failed: $code")
