package payment

/**
 * 一次购买的结果回调。
 */
interface PaymentCallback {
    /** 支付成功 */
    fun onPaySuccess()

    /**
     * 支付未成功
     * @param payState 支付状态
     * @param errorCode 错误码，1 为用户取消
     */
    fun onPayResult(payState: Int, errorCode: Int)
}
