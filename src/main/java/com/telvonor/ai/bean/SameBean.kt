/*
 * Wraps a single id string as an immutable value with structural equality.
 */
package com.telvonor.ai.bean

data class SameBean(val id:String)
