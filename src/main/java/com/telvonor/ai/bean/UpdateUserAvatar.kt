/*
 * Immutable holder for one non-null avatar string, compared by value.
 */
package com.telvonor.ai.bean

data class UpdateUserAvatar(val avatar:String)
