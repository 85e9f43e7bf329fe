package news

/**
 * The features used in this run, newest last, so recommendations can skip them.
 */
object RecommendFunHistory {
    @JvmField
    val usedFuns: ArrayList<RecommendFun> = arrayListOf()

    @JvmStatic
    fun addUsedFun(fun_: RecommendFun) {
        usedFuns.remove(fun_)
        usedFuns.add(fun_)
    }
}
