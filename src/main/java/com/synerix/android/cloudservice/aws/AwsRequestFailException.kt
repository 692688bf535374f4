/*
 * Exception carrying a message and an optional cause; the one-argument constructor leaves the
 * cause null.
 */
package com.synerix.android.cloudservice.aws

class AwsRequestFailException: Exception {

    constructor(message: String) : super(message, null)

    constructor(message: String?, er: Throwable?) : super(message, er)

}
