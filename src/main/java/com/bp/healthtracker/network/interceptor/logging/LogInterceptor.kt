/*
 * Inspects media types and turns request bodies into text. Each is* helper tests one property of
 * e0_2, and isParseable combines them. parseParams copies the body into a buffer and picks a
 * charset. It URL-decodes the text when it looks encoded, then passes it to JsonFormatter.
 * convertCharset supplies the charset name that URLDecoder takes.
 */
package com.bp.healthtracker.network.interceptor.logging

import filter.JsonFormatter
import app.input.filter.UrlEncodingHelper
import okhttp3.e0_2
import okhttp3.m0
import okio.g
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Locale

class LogInterceptor {
    companion object {
        /**
         * Lowercasing uses the default locale. A null mediaType or c_3 returns false instead of
         * throwing; the four helpers below follow the same pattern.
         */
        fun isPlain(mediaType: e0_2?): Boolean {
            return if (mediaType?.c_3 != null) mediaType.c_3!!.lowercase(
                Locale.getDefault()
            ).contains("plain") else false
        }

        fun isJson(mediaType: e0_2?): Boolean {
            return if (mediaType?.c_3 != null) mediaType.c_3!!.lowercase(
                Locale.getDefault()
            ).contains("json") else false
        }

        fun isXml(mediaType: e0_2?): Boolean {
            return if (mediaType?.c_3 != null) mediaType.c_3!!.lowercase(
                Locale.getDefault()
            ).contains("xml") else false
        }

        fun isHtml(mediaType: e0_2?): Boolean {
            return if (mediaType?.c_3 != null) mediaType.c_3!!.lowercase(
                Locale.getDefault()
            ).contains("html") else false
        }

        fun isForm(mediaType: e0_2?): Boolean {
            return if (mediaType?.c_3 != null) mediaType.c_3!!.lowercase(
                Locale.getDefault()
            ).contains("x-www-form-urlencoded") else false
        }

        /**
         * Unlike the other helpers, isText needs b to equal "text" exactly, with no lowercasing or
         * substring match.
         */
        fun isText(mediaType: e0_2?): Boolean {
            return if (mediaType?.b != null) "text" == mediaType.b else false
        }

        /**
         * True only when b is non-null and at least one helper matches, so a null b rules out even
         * a c_3 match.
         */
        fun isParseable(mediaType: e0_2?): Boolean {
            return mediaType?.b != null && (isText(mediaType) || isPlain(
                mediaType
            ) || isJson(mediaType) || isForm(mediaType) || isHtml(mediaType) || isXml(mediaType))
        }

        /**
         * When the string has a "[", returns the text between it and the last character:
         * "x[UTF-8]" gives "UTF-8". Otherwise the string comes back unchanged, and a null charset
         * gives "null".
         */
        fun convertCharset(charset: Charset?): String {
            val s = charset.toString()
            val first = s.indexOf("[")
            return if (first != -1) {
                s.substring(first + 1, s.length - 1)
            } else s
        }

        fun parseParams(request: m0): String {
            return try {
                // A null d returns an empty string before any buffer is created.
                val body = request.b().b().d ?: return ""
                val requestBuffer = g()
                body.writeTo(requestBuffer)
                var charset: Charset? = Charset.forName("UTF-8")
                val contentType = body.contentType()
                if (contentType != null) {
                    // UTF-8 stays the charset when contentType is null; otherwise the result of
                    // contentType.a, called with UTF-8, replaces it.
                    charset = contentType.a(charset)
                }
                var params = requestBuffer.J(charset!!)
                if (UrlEncodingHelper.hasUrlEncoded(params)) {
                    // A malformed escape makes URLDecoder throw IllegalArgumentException, and the
                    // undecoded text is then kept.
                    params = try {
                        URLDecoder.decode(params, convertCharset(charset))
                    } catch (e: IllegalArgumentException) {
                        params
                    }
                }
                JsonFormatter.jsonFormat(params)
            } catch (e: IOException) {
                e.printStackTrace()
                "{\"error\": \"" + e.message + "\"}"
            }
        }
    }
}
