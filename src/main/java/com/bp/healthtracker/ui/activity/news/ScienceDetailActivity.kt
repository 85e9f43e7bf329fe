/*
 * Science detail screen whose behavior comes from ScienceBaseDetailActivity.
 */
package com.bp.healthtracker.ui.activity.news

class ScienceDetailActivity : ScienceBaseDetailActivity()
