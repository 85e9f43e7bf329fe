package com.bp.healthtracker.ads

import ads.waterfall.AdWaterfallAlgorithm
import com.google.gson.Gson
import com.jalvator.ads.optBean.net.AdPlacementData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The waterfall a placement's rule gives (ad loads walk it in this order): every group's units,
 * highest price first across platforms when no group has detection on; a rule without groups
 * gives no units rather than failing.
 */
@RunWith(RobolectricTestRunner::class)
class WaterfallOrderTest {

    private fun rule(json: String): AdPlacementData.AdPlacementRule =
        Gson().fromJson(json, AdPlacementData.AdPlacementRule::class.java)

    @Test
    fun unitsOfAllGroupsAreOrderedByPrice() {
        val r = rule(
            """{"ruleId":"r1","setting":{"binaryConfig":0},"groups":[
              {"adList":[{"placementId":"p","platformId":4,"instanceId":"a-low","realEcpm":1.0},
                         {"placementId":"p","platformId":4,"instanceId":"a-high","realEcpm":3.0}],
               "adGroupSetting":{"enableDetection":0}},
              {"adList":[{"placementId":"p","platformId":7,"instanceId":"b-mid","realEcpm":2.0}]}
            ]}"""
        )
        val list = AdWaterfallAlgorithm.buildCandidateList(r)!!
        assertEquals(listOf("a-high", "b-mid", "a-low"), list.map { it.instanceId })
    }

    @Test
    fun ruleWithoutGroupsGivesNoUnits() {
        assertTrue(AdWaterfallAlgorithm.buildCandidateList(rule("""{"ruleId":"r2"}"""))!!.isEmpty())
    }
}
