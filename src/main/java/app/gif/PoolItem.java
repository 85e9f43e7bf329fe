/*
 * Parses a GIF stream's logical screen header, global color table and per-frame metadata from a
 * ByteBuffer into a GifHeader, skipping over the compressed pixel data. parseHeader2 drives the
 * parse and the helpers advance the shared buffer position in stream order, so each call must
 * follow the previous block exactly. A failed read does not throw; the helper sets header.status
 * to 1 and returns 0 or null, and parseHeader2 checks hasError between steps to stop. blockBuffer
 * and blockSize hold the most recent data sub-block read by readBlock.
 */
package app.gif;

import android.util.Log;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class PoolItem {
    /**
     * Sized for the largest sub-block a single unsigned length byte can announce (255 bytes).
     */
    public final byte[] blockBuffer = new byte[256];
    /**
     * Length of the last sub-block read by readBlock; 0 means the block terminator was read.
     */
    public int blockSize = 0;
    public ByteBuffer buffer;
    public GifHeader header;

    /**
     * Any nonzero status counts as an error; the readers here always set it to 1.
     */
    public boolean hasError() {
        return header.status != 0;
    }

    /**
     * Returns the header unchanged if it already carries an error; a null buffer throws before any
     * reading.
     */
    public GifHeader parseHeader2() {
        if (buffer != null) {
            if (!hasError()) {
                StringBuilder stringBuilder = new StringBuilder();
                // All six signature bytes are consumed but only the "GIF" prefix is checked, so
                // any version suffix passes.
                for (int i = 0; i < 6; i++) {
                    stringBuilder.append((char) readByte());
                }
                if (stringBuilder.toString().startsWith("GIF")) {
                    // readShort uses the buffer's current byte order, and GIF stores these fields
                    // little-endian, so the buffer needs that order set for correct values.
                    this.header.width = readShort();
                    this.header.height = readShort();
                    int packed = readByte();
                    this.header.hasGlobalColorTable = (packed & 128) != 0;
                    // Table size is 2^(n+1) from the low three bits: packed 0xF7 gives n = 7 and
                    // 256 colors, n = 0 gives 2.
                    this.header.globalColorTableSize = (int) Math.pow(2.0d, (double) ((packed & 7) + 1));
                    this.header.backgroundIndex = readByte();
                    // Pixel aspect ratio, unused
                    readByte();
                    this.header.getClass();
                    if (this.header.hasGlobalColorTable && !hasError()) {
                        this.header.globalColorTable = readColorTable(this.header.globalColorTableSize);
                        if (!hasError()) {
                            // readColorTable always returns 256 entries, so any index 0..255 stays
                            // in range even for a smaller table; slots past the real colors read
                            // as 0.
                            this.header.backgroundColor = this.header.globalColorTable[this.header.backgroundIndex];
                        }
                    }
                } else {
                    this.header.status = 1;
                }
                if (!hasError()) {
                    boolean done = false;
                    while (!done && !hasError()) {
                        if (this.header.frameCount > Integer.MAX_VALUE) {
                            break;
                        }
                        // Block introducers: 33 (0x21) extension, 44 (0x2C) image descriptor, 59
                        // (0x3B) trailer; any other byte marks an error and ends the loop.
                        int code = readByte();
                        if (code != 33) {
                            if (code != 44) {
                                if (code != 59) {
                                    this.header.status = 1;
                                } else {
                                    // Trailer
                                    done = true;
                                }
                            } else {
                                // Image descriptor
                                if (this.header.currentFrame == null) {
                                    // A frame already created by a preceding graphic control
                                    // extension is reused so its delay, disposal and transparency
                                    // stay with this image.
                                    this.header.currentFrame = new GifFrame();
                                }
                                this.header.currentFrame.x = readShort();
                                this.header.currentFrame.y = readShort();
                                this.header.currentFrame.width = readShort();
                                this.header.currentFrame.height = readShort();
                                int packed = readByte();
                                boolean hasLocalColorTable = (packed & 128) != 0;
                                // Same 2^(n+1) rule as the global table.
                                int localColorTableSize = (int) Math.pow(2.0d, (double) ((packed & 7) + 1));
                                GifFrame frame = this.header.currentFrame;
                                // Bit 6 (mask 64) is the interlace flag.
                                frame.interlaced = (packed & 64) != 0;
                                if (hasLocalColorTable) {
                                    frame.localColorTable = readColorTable(localColorTableSize);
                                } else {
                                    // Cleared explicitly because currentFrame may be a reused
                                    // object.
                                    frame.localColorTable = null;
                                }
                                // Points at the LZW minimum code size byte, so a later decoder can
                                // seek back here for the code size and image data.
                                this.header.currentFrame.dataStart = this.buffer.position();
                                // LZW minimum code size
                                readByte();
                                // Skips the image data sub-blocks without decoding them.
                                skipSubBlocks();
                                // A frame is counted and stored only when its data was skipped
                                // without a read error.
                                if (!hasError()) {
                                    this.header.frameCount++;
                                    this.header.frames.add(this.header.currentFrame);
                                }
                            }
                        } else {
                            // Extension block
                            int label = readByte();
                            // Extension labels: 1 plain text, 249 (0xF9) graphic control, 254
                            // (0xFE) comment, 255 (0xFF) application; plain text, comment and
                            // unknown labels are skipped whole.
                            if (label != 1) {
                                if (label == 249) {
                                    // Graphic control extension
                                    this.header.currentFrame = new GifFrame();
                                    // Block size byte of the graphic control extension, consumed
                                    // unchecked.
                                    readByte();
                                    int packed = readByte();
                                    GifFrame frame = this.header.currentFrame;
                                    // Disposal method sits in bits 2-4 (mask 28): packed 0x09
                                    // gives 8 >> 2 = 2; an unspecified 0 is stored as 1.
                                    frame.disposal = (packed & 28) >> 2;
                                    if (frame.disposal == 0) {
                                        frame.disposal = 1;
                                    }
                                    frame.transparent = (packed & 1) != 0;
                                    // Delay is in hundredths of a second and stored in
                                    // milliseconds; values below 2 become 10, so 0 gives 100 ms
                                    // and 5 gives 50 ms.
                                    short delay = readShort();
                                    if (delay < 2) {
                                        delay = 10;
                                    }
                                    GifFrame currentFrame = this.header.currentFrame;
                                    currentFrame.delay = delay * 10;
                                    currentFrame.transparentIndex = readByte();
                                    // Consumes the extension's block terminator.
                                    readByte();
                                } else if (label != 254) {
                                    if (label != 255) {
                                        skipSubBlocks();
                                    } else {
                                        // Application extension
                                        readBlock();
                                        // The first 11 bytes of the block are compared literally
                                        // with "NETSCAPE2.0".
                                        StringBuilder stringBuilder2 = new StringBuilder();
                                        for (int i = 0; i < 11; i++) {
                                            stringBuilder2.append((char) this.blockBuffer[i]);
                                        }
                                        if (stringBuilder2.toString().equals("NETSCAPE2.0")) {
                                            // Reads NETSCAPE sub-blocks until the zero-length
                                            // terminator or an error; a sub-block starting with 1
                                            // is recognized but no value from it is kept.
                                            do {
                                                readBlock();
                                                if (this.blockBuffer[0] == (byte) 1) {
                                                    this.header.getClass();
                                                }
                                            } while (this.blockSize > 0 && !hasError());
                                        } else {
                                            skipSubBlocks();
                                        }
                                    }
                                } else {
                                    skipSubBlocks();
                                }
                            } else {
                                skipSubBlocks();
                            }
                        }
                    }
                    if (this.header.frameCount < 0) {
                        this.header.status = 1;
                    }
                }
                return this.header;
            }
            return this.header;
        }
        // Reached only when buffer was never set.
        throw new IllegalStateException("You must call setData() before parseHeader()");
    }

    /**
     * Returns the byte as unsigned 0..255; on underflow or any other exception it returns 0 and
     * flags the error, so callers keep going and test hasError afterwards.
     */
    public int readByte() {
        try {
            return this.buffer.get() & 255;
        } catch (Exception e) {
            this.header.status = 1;
            return 0;
        }
    }

    /**
     * Only underflow is caught here; any other exception propagates to the caller.
     */
    private short readShort() {
        try {
            return this.buffer.getShort();
        } catch (BufferUnderflowException e) {
            this.header.status = 1;
            return 0;
        }
    }

    /**
     * Reads a length byte, then that many bytes into blockBuffer; one bulk get reads them all, so
     * the loop runs once. On underflow status becomes 1 while blockSize keeps the announced
     * length.
     */
    public void readBlock() {
        this.blockSize = readByte();
        if (this.blockSize > 0) {
            int offset = 0;
            try {
                while (offset < this.blockSize) {
                    int count = this.blockSize - offset;
                    this.buffer.get(this.blockBuffer, offset, count);
                    offset += count;
                }
            } catch (Exception e) {
                Log.isLoggable("GifHeaderParser", 3);
                this.header.status = 1;
            }
        }
    }

    /**
     * Converts colorCount RGB triples into opaque ARGB ints in a 256-entry table; on underflow it
     * returns null and flags the error, so callers must check hasError before using the result.
     */
    public int[] readColorTable(int colorCount) {
        byte[] bytes = new byte[(colorCount * 3)];
        int[] table = null;
        try {
            this.buffer.get(bytes);
            table = new int[256];
            int offset = 0;
            for (int n = 0; n < colorCount; n++) {
                int red = bytes[offset] & 255;
                int green = bytes[offset + 1] & 255;
                int blue = bytes[offset + 2] & 255;
                offset += 3;
                // Packs alpha 0xFF with the channels: bytes FF 80 00 become 0xFFFF8000.
                table[n] = (green << 8) | ((red << 16) | 0xff000000) | blue;
            }
        } catch (BufferUnderflowException e) {
            Log.isLoggable("GifHeaderParser", 3);
            this.header.status = 1;
        }
        return table;
    }

    /**
     * Skips a chain of sub-blocks by jumping past each announced length until a zero length byte.
     * The jump is clamped to the limit so a truncated block does not throw; at the end, readByte
     * returns 0 and sets the error, which also ends the loop.
     */
    public void skipSubBlocks() {
        int blockLength;
        do {
            blockLength = readByte();
            ByteBuffer byteBuffer = this.buffer;
            ((Buffer) byteBuffer).position(Math.min(byteBuffer.position() + blockLength, this.buffer.limit()));
        } while (blockLength > 0);
    }
}
