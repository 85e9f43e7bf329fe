/*
 * A continuation frame for ChartDataBuilder.loadHeartRateChart: on resume it stores the result,
 * marks flags, and calls that function again with itself as the continuation, leaving label and
 * the holder fields for that call's state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package news

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ResumeState(completion: Continuation<Any?>?): ContinuationImpl(completion) {
        var result:Any? = null

        var label = 0

        var flags = 0

        var flag:Boolean = false

        var list:ArrayList<Any?>? = null

        var firstCounter:Ref.IntRef? = null

        var secondCounter:Ref.IntRef? = null

        var firstHolder:Ref.ObjectRef<Any?>? = null

        var secondHolder:Ref.ObjectRef<Any?>? = null

        override fun invokeSuspend(param: Result<Any?>): Any? {
            this.result = param
            // Or-ing with Int.MIN_VALUE sets only the sign bit of flags and leaves the other bits
            // unchanged.
            this.flags = this.flags or Int.MIN_VALUE
            return ChartDataBuilder.loadHeartRateChart(0, this as Continuation<EntryChartData>, false)
        }
    }
