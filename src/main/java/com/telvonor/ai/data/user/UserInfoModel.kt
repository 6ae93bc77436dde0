/*
 * Immutable user record; the vip flags, score and vip expiry are kept as Int values.
 */
package com.telvonor.ai.data.user

data class UserInfoModel(
    val avatar: String,
    val id: Int,
    val is_vip: Int,
    val vip_forever: Int,
    val name: String,
    val phone: String,
    val score: Int,
    val vip_expired_at: Int
)
