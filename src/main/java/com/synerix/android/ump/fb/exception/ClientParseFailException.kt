package com.synerix.android.ump.fb.exception

import com.synerix.android.ump.base_js.exception.BaseParseException

/** A Facebook link that the client parse could not read, with the code of the last attempt. */
class ClientParseFailException(code: Int, message: String) : BaseParseException(code, message)
