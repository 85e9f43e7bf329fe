// Stand-in for the Facebook SDK's AppEvent: one logged event with its parameters.
package com.facebook.appevents

import android.os.Bundle

class AppEvent(val eventName: String, val parameters: Bundle?)
