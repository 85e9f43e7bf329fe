/*
 * Reports whether a string looks percent-encoded by inspecting only the first '%' it finds and
 * testing for two ASCII hex digits right after it.
 */
package com.landator.network.center.interceptor.logging

class UrlEncoderUtils {
    companion object {

        // 只检查第一个后面还有两个字符的 '%' 是否跟着两个十六进制字符
        fun hasUrlEncoded(str: String): Boolean {
            var ret = false
            var i = 0
            while (i < str.length) {
                val ch = str[i]
                if (ch == '%') {
                    if (i + 2 < str.length) {
                        val nextChar = str[i + 1]
                        val nextNextChar = str[i + 2]
                        if (isValidHexChar(nextChar) && isValidHexChar(nextNextChar)) {
                            ret = true
                        }
                    }
                    // Stops at the first '%' either way, so "100%" and "%zz%41" give false, while
                    // "a%2Fb" gives true.
                    break
                }
                i += 1
            }
            return ret
        }

        private fun isValidHexChar(ch: Char): Boolean {
            return (ch in '0'..'9') || (ch in 'a'..'f') || (ch in 'A'..'F')
        }

    }
}
