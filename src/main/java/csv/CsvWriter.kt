/*
 * Appends CSV text to a file: write adds one field, endRecord ends the line, and writeRecord does
 * both for a whole row. firstColumn, shared by write and endRecord, decides whether a delimiter
 * goes before a field. checkInit opens the file on first use. close(false) lets a later write
 * reopen the file in append mode, while close(true) makes later writeRecord, write and endRecord
 * calls throw.
 */
package csv

import settings.CsvSettings
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset

/**
 * Writes records to a CSV file. The file is opened on the first write; values holding the
 * delimiter, the qualifier or a line break are quoted, with the qualifier doubled inside.
 */
class CsvWriter {
    var output: Writer? = null
    var fileName: String? = null
    var firstColumn = true
    var charset: Charset? = null
    var settings: CsvSettings? = null
    var initialized = false
    var closed = false
    var recordDelimiter: String? = null

    @Throws(IOException::class)
    fun writeRecord(values: Array<String>) {
        checkClosed()
        for (value in values) {
            write(value)
        }
        endRecord()
    }

    @Throws(IOException::class)
    fun write(value: String?) {
        checkClosed()
        checkInit()
        val settings = settings ?: CsvSettings(this, 0)
        val out = output ?: return
        if (!firstColumn) {
            out.write(settings.delimiter.toInt())
        }
        var content = value ?: ""
        // Example with delimiter ',' and qualifier '"': the value a"b holds the qualifier, so it
        // is written as "a""b"; a value with a leading or trailing space is quoted too.
        val needsQualifier = settings.forceQualifier ||
            content.indexOf(settings.delimiter) >= 0 ||
            content.indexOf(settings.textQualifier) >= 0 ||
            content.indexOf('\n') >= 0 || content.indexOf('\r') >= 0 ||
            (content.isNotEmpty() && (content.first() == ' ' || content.last() == ' '))
        // When useTextQualifier is off, needsQualifier is ignored and the raw value is written,
        // even if it holds the delimiter.
        if (needsQualifier && settings.useTextQualifier) {
            val qualifier = settings.textQualifier.toString()
            content = qualifier + content.replace(qualifier, qualifier + qualifier) + qualifier
        }
        out.write(content)
        firstColumn = false
    }

    @Throws(IOException::class)
    fun endRecord() {
        checkClosed()
        checkInit()
        output?.write(recordDelimiter ?: System.getProperty("line.separator") ?: "\n")
        firstColumn = true
    }

    @Throws(IOException::class)
    fun flush() {
        output?.flush()
    }

    /** Closes the file; [closing] is true when the caller is done with this writer. */
    fun close(closing: Boolean) {
        if (closed) return
        try {
            if (initialized) {
                output?.flush()
                output?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        output = null
        // output is cleared either way, so after close(false) checkInit opens the file again.
        closed = closing
    }

    private fun checkInit() {
        if (initialized && output != null) return
        val name = fileName ?: throw IOException("No file name set.")
        output = BufferedWriter(
            OutputStreamWriter(FileOutputStream(name, initialized), charset ?: Charsets.UTF_8)
        )
        initialized = true
    }

    private fun checkClosed() {
        if (closed) throw IOException("This instance already been disposed.")
    }
}
