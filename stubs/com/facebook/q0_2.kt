// Stand-in for the Facebook SDK's GraphRequestBatch (obfuscated name): requests sent together and
// the callbacks told when all are done.
package com.facebook

class q0_2 : ArrayList<GraphRequest>() {
    fun interface Callback {
        fun onBatchCompleted(batch: q0_2)
    }

    val callbacks = ArrayList<Callback>()
}
