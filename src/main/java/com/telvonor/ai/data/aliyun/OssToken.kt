/*
 * Snake_case fields carry key pair, security token, bucket, endpoint, path, and expiry both as
 * text and integer.
 */
package com.telvonor.ai.data.aliyun

data class OssToken(
    val access_key_id: String,
    val access_key_secret: String,
    val bucket: String,
    val endpoint: String,
    val expiration: String,
    val expired_at: Int,
    val path: String,
    val security_token: String
)
