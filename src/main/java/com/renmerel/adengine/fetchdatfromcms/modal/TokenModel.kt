package com.renmerel.adengine.fetchdatfromcms.modal

/**
 * Answer of sendTokenToCMS; it is only printed.
 */
data class TokenModel(
    val success: Boolean,
    val message: String?
)
