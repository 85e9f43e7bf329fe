/*
 * Generic response wrapper with a status code, an optional message and a typed result.
 */
package com.bp.healthtracker.model

data class CommonResult<T>(
  val code: Int,
  val msg: String?,
  val result: T
)
