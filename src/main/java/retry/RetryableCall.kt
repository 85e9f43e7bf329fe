package retry

import java.io.IOException

/** 可重试的一次调用：输入 I，返回 O */
interface RetryableCall<I, O> {
    @Throws(IOException::class)
    fun send(input: I): O
}
