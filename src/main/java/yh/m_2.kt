package yh

/** Three values handed over together: a news page's rows, whether it was a refresh, its page. */
data class m_2<A, B, C>(@JvmField val first: A, @JvmField val second: B, @JvmField val third: C)
