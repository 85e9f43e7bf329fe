// Stand-in for Play Core's InstallState (obfuscated zza): field a is the install status
// (11 = downloaded).
package com.google.android.play.core.install

class zza(@JvmField val a: Int)
