/*
 * Mutable on/off flags for open, inters, native and banner; only banner defaults off.
 */
package com.bp.healthtracker.model

class AdPreloadConfig(
  var open: Boolean = true,
  var inters: Boolean = true,
  var native: Boolean = true,
  var banner: Boolean = false
)
