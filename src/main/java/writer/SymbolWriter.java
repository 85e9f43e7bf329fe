package writer;

import java.util.EnumMap;

import grid.CodeMatrix;

/**
 * Draws the contents as a barcode of one format (format numbers as EventBusPoster.formatName
 * names them: 7 EAN_8, 8 EAN_13, 15 UPC_A, 16 UPC_E ...). Throws IllegalArgumentException for a
 * format the writer does not draw or contents it cannot encode.
 */
public interface SymbolWriter {
    CodeMatrix encodeFormat(String contents, int format, EnumMap hints);
}
