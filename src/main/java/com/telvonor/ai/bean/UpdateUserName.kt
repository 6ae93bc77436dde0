/*
 * Immutable holder for one non-null name string, compared by value.
 */
package com.telvonor.ai.bean

data class UpdateUserName(val name:String)
