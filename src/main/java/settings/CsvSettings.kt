package settings

import csv.CsvWriter

/**
 * The format of a [CsvWriter]: comma separated, values quoted with double quotes where needed.
 * [mode] is kept for the caller; no mode changes the format.
 */
class CsvSettings(val writer: CsvWriter, val mode: Int) {
    var delimiter: Char = ','
    var textQualifier: Char = '"'
    var useTextQualifier = true
    var forceQualifier = false
}
