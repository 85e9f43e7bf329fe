package app.gate

/**
 * 开关的名称及其取值。
 */
data class GateKeeper(val name: String, val value: Boolean)
