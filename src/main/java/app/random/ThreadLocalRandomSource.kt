/*
 * Draws random values from the current thread's ThreadLocalRandom; both constructors pass 0 to
 * super and ignore mode.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : kotlin.random.a_2 {

    constructor() : super(0)

    constructor(mode: Int) : super(0)

    override fun e(): Random {
        return ThreadLocalRandom.current()
    }

    override fun d(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
