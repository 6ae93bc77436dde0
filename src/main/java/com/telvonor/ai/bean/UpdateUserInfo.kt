/*
 * Avatar and name are both nullable, so either may be left absent.
 */
package com.telvonor.ai.bean

data class UpdateUserInfo(val avatar:String?,val name:String?)
