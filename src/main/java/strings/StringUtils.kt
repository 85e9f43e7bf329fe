/*
 * Formats text for the default Locale; with no arguments the text comes back untouched, so a
 * literal % cannot throw.
 */
package strings

import java.util.Locale

object StringUtils {

    /**
     * 按当前语言格式化；没有参数时原样返回，文案里的 % 不会被当成占位符。
     */
    @JvmStatic
    fun format(text: String, vararg args: Any?): String =
        if (args.isEmpty()) text else String.format(Locale.getDefault(), text, *args)
}
