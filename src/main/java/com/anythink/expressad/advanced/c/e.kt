/*
 * Collects small helpers in a companion object, marked @JvmStatic so Java callers can write
 * e.A(...) directly. Most of them forward their arguments to one platform or SDK call, often after
 * joining a prefix and a value into one string, and return that call's result or nothing. This
 * class holds no state, so the helpers can be called in any order.
 */
package com.anythink.expressad.advanced.c

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Base64
import android.widget.RelativeLayout
import com.anythink.core.common.d.t_2
import com.anythink.expressad.foundation.h.v_2
import com.bytedance.sdk.component.adexpress.dynamic.tV.lEW
import com.bytedance.sdk.openadsdk.cl.MY.IlO
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzdx
import com.google.android.gms.internal.ads.zzgxa
import com.google.android.gms.internal.play_billing.zzby
import com.ironsource.mediationsdk.logger.IronLog
import com.mbridge.msdk.foundation.same.report.l
import com.mbridge.msdk.foundation.tools.o0_2
import com.mbridge.msdk.foundation.tools.t0_2
import com.mbridge.msdk.setting.g
import com.mbridge.msdk.setting.h
import java.nio.charset.Charset
import java.util.Collections
import java.util.Date

abstract class e {
    companion object {
        @JvmStatic
        fun A(prefix: String, suffix: String?, tag: String?) {
            // String templates render a null suffix as "null", so the message passed to o0_2.b is
            // never null.
            o0_2.b(tag, "$prefix$suffix")
        }

        @JvmStatic
        fun B(prefix: String, suffix: String?, tag: String?) {
            o0_2.a(tag, "$prefix$suffix")
        }

        @JvmStatic
        fun a(value: Float): Int = v_2.b(t_2.b().g(), value)

        /**
         * Works on the float's IEEE 754 bits, and Int arithmetic wraps. For example, 1.0f is
         * 1065353216, and with offset 0 and multiplier 31 the result wraps to -1333788672.
         */
        @JvmStatic
        fun b(value: Float, offset: Int, multiplier: Int): Int = (value.toBits() + offset) * multiplier

        @JvmStatic
        fun c(value: Int, first: Int, second: Int): Int = zzgxa.zzD(value) + first + second

        @JvmStatic
        fun d(): Long = Date().time

        @JvmStatic
        fun e(): com.anythink.expressad.foundation.g.d.b_2? =
            com.anythink.expressad.foundation.g.d.b_2.a(t_2.b().g())

        @JvmStatic
        fun f(value: String?): IlO = IlO().apply {
            MY(value)
        }

        @JvmStatic
        fun g(parcel: Parcel): IObjectWrapper? {
            val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            // Recycling happens only after the binder is read, and the caller must not use the
            // parcel afterwards.
            parcel.recycle()
            return wrapper
        }

        @JvmStatic
        fun h(value: String?): l? = l.b_2(value).a()

        @JvmStatic
        fun i(settings: h): g? = settings.d(com.mbridge.msdk.foundation.controller.c.m().b())

        @JvmStatic
        fun j(flags: Int, value: String): String {
            // Encodes the default-charset bytes with android.util.Base64 flags. For example, "hi"
            // with NO_WRAP (2) gives "aGk=", while DEFAULT (0) adds a trailing newline.
            val encoded = Base64.encodeToString(value.toByteArray(Charset.defaultCharset()), flags)
            com.anythink.expressad.atsignalcommon.windvane.h.a()
            return encoded
        }

        /**
         * copyOf(count) truncates args or pads them with nulls to exactly count entries. For
         * example, args ["a","b","c"] with count 2 and "%s-%s" give "a-b".
         */
        @JvmStatic
        fun k(args: Array<Any?>, count: Int, format: String, expression: String?): String =
            String.format(format, *args.copyOf(count))

        @JvmStatic
        fun l(
            throwable: Throwable,
            component: com.mbridge.msdk.video.bt.component.a_2,
            target: Any?,
            prefix: String,
        ): StringBuilder {
            component.a(target, throwable.message)
            return StringBuilder(prefix)
        }

        /**
         * Copying the map first keeps later changes to the argument out of the result, which
         * throws UnsupportedOperationException on any mutation.
         */
        @JvmStatic
        fun <K, V> m(map: HashMap<K, V>): Map<K, V> = Collections.unmodifiableMap(HashMap(map))

        /**
         * Color.rgb fixes alpha at 255, so (255, 0, 0) stores 0xFFFF0000, which is -65536,
         * replacing any value already under key.
         */
        @JvmStatic
        fun n(red: Int, green: Int, blue: Int, map: HashMap<String, Any>, key: String) {
            map.put(key, Color.rgb(red, green, blue))
        }

        @JvmStatic
        fun o(style: Int, builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
            builder.setSpan(StyleSpan(style), start, end, flags)
        }

        @JvmStatic
        fun p(value: Int, prefix: String, tag: String?) {
            Log.w(tag, "$prefix$value")
        }

        @JvmStatic
        fun q(bundle: Bundle, key: String?) {
            bundle.putLong(key, zzv.zzC().currentTimeMillis())
        }

        /**
         * The anchor id is the suffix's hashCode. For example, "id/title" from index 3 uses
         * "title".hashCode(), and a startIndex past the end throws.
         */
        @JvmStatic
        fun r(value: String, startIndex: Int, params: RelativeLayout.LayoutParams, verb: Int) {
            params.addRule(verb, value.substring(startIndex).hashCode())
        }

        @JvmStatic
        fun s(prefix: String, suffix: String?, tag: String?) {
            Log.w(tag, "$prefix$suffix")
        }

        @JvmStatic
        fun t(prefix: String, tag: String?, throwable: Throwable?) {
            o0_2.b(tag, "$prefix$throwable")
        }

        @JvmStatic
        fun u(tag: String?, builder: StringBuilder, throwable: Throwable) {
            // Appends to the caller's builder, so the builder still holds the message afterwards;
            // a null message appends "null".
            builder.append(throwable.message)
            o0_2.a(tag, builder.toString())
        }

        @JvmStatic
        fun v(builder: StringBuilder, first: String?, second: String?, log: IronLog) {
            builder.append(first)
            builder.append(second)
            log.verbose(builder.toString())
        }

        /**
         * TextUtils.equals treats two nulls as equal and otherwise compares contents.
         */
        @JvmStatic
        fun w(element: lEW, value: String?): Boolean = TextUtils.equals(element.NV().MY(), value)

        @JvmStatic
        fun x(value: Float): Int = t0_2.a(com.mbridge.msdk.foundation.controller.c.m().d(), value)

        @JvmStatic
        fun y(value: Int, first: Int, second: Int): Int = zzby.zzw(value) + first + second

        @JvmStatic
        fun z(value: Int, prefix: String, tag: String?) {
            zzdx.zzf(tag, "$prefix$value")
        }
    }
}
