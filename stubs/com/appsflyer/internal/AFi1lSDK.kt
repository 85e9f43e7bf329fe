package com.appsflyer.internal

/**
 * Stand-in for an AppsFlyer internal task type of another SDK version (6.12.2 on the class path
 * has none of this name): a named piece of SDK work.
 */
class AFi1lSDK(val name: String)
