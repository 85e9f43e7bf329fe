package app.codec;

import android.app.Activity;

import com.anythink.core.api.DeviceInfoCallback;
import com.google.gson.internal.ObjectConstructor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;

import checksum.BarcodeWriter;
import barcode.IndexedBarcodeWriter;
import barcode.SimpleBarcodeWriter;
import app.cache.PoolableDigest;
import common.MatrixCodeWriter;
import encoding.EncoderContext;
import encoding.ModeEncoder;
import engine.PooledResource;
import enums.Ordinals;
import app.ads.EventBusPoster;
import grid.CodeMatrix;
import handler.Handler;
import ads.callback.AdCallbackHub;
import lookahead.ModeSelector;
import pool.ObjectFactory;
import permission.PermissionCallback;
import request.ActivityInterceptor;
import result.ResponseResult;
import writer.SymbolWriter;

public class MultiFormatEncoder implements ObjectFactory, ObjectConstructor, DeviceInfoCallback, ActivityInterceptor, Handler, SymbolWriter, ModeEncoder {
    public final int mode;

    public MultiFormatEncoder(int mode) {
        this.mode = mode;
    }

    // Packs three buffered values into two codewords.
    public static void encodeTriple(EncoderContext encoderContext, StringBuilder buffer) {
        char char0 = buffer.charAt(0);
        char char1 = buffer.charAt(1);
        char char2 = buffer.charAt(2);
        int value = char0 * 1600 + char1 * 40 + char2 + 1;
        char c1 = (char) (value / 256);
        char c2 = (char) (value % 256);
        String str = new String(new char[]{c1, c2});
        encoderContext.codewords.append(str);
        buffer.delete(0, 3);
    }

    @Override
    public void forwardResult(Activity activity, ArrayList allItems, ArrayList resultItems, boolean complete, PermissionCallback activityCallback) {
        if (activityCallback != null) {
            activityCallback.onPermissionGranted(resultItems, complete);
        }
    }

    @Override
    public Object create() {
        switch (mode) {
            case 1: {
                return new PooledResource();
            }
            default: {
                try {
                    return new PoolableDigest(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @Override
    public void doAfterRequest(Activity activity, ArrayList allItems, ArrayList resultItems, boolean complete, PermissionCallback activityCallback) {
        EventBusPoster.post(resultItems, complete, activityCallback);
    }

    @Override
    public void encodeAll(EncoderContext encoderContext) {
        StringBuilder buffer = new StringBuilder();
        while (true) {
            if (!encoderContext.hasMore()) {
                break;
            }
            char currentChar = encoderContext.currentChar();
            encoderContext.pos++;
            int length = encodeChar(currentChar, buffer);
            int length2 = (buffer.length() / 3) * 2;
            int length3 = encoderContext.codewords.length() + length2;
            encoderContext.updateSymbolInfo(length3);
            int capacity = encoderContext.symbolInfo.dataCapacity - length3;
            if (!encoderContext.hasMore()) {
                StringBuilder sb = new StringBuilder();
                if (buffer.length() % 3 == 2 && (capacity < 2 || capacity > 2)) {
                    int length4 = buffer.length();
                    buffer.delete(length4 - length, length4);
                    encoderContext.pos--;
                    length = encodeChar(encoderContext.currentChar(), sb);
                    encoderContext.symbolInfo = null;
                }
                while ((buffer.length() % 3) == 1 && ((length <= 3 && capacity != 1) || length > 3)) {
                    int length5 = buffer.length();
                    buffer.delete(length5 - length, length5);
                    encoderContext.pos--;
                    length = encodeChar(encoderContext.currentChar(), sb);
                    encoderContext.symbolInfo = null;
                }
                break;
            } else if (buffer.length() % 3 == 0 && ModeSelector.lookAhead(encoderContext.msg, encoderContext.pos, getFlag()) != getFlag()) {
                encoderContext.encodingMode = 0;
                break;
            }
        }
        flushRemaining(encoderContext, buffer);
    }

    @Override
    public void deviceInfo(String str) {
    }

    // Appends the values for one character and returns how many were appended.
    public int encodeChar(char ch, StringBuilder buffer) {
        if (ch == ' ') {
            buffer.append((char) 3);
            return 1;
        }
        if (ch >= '0' && ch <= '9') {
            buffer.append((char) (ch - 44));
            return 1;
        }
        if (ch >= 'A' && ch <= 'Z') {
            buffer.append((char) (ch - 51));
            return 1;
        }
        if (ch < ' ') {
            buffer.append((char) 0);
            buffer.append(ch);
            return 2;
        }
        if (ch >= '!' && ch <= '/') {
            buffer.append((char) 1);
            buffer.append((char) (ch - '!'));
            return 2;
        }
        if (ch >= ':' && ch <= '@') {
            buffer.append((char) 1);
            buffer.append((char) (ch - ':' + 15));
            return 2;
        }
        if (ch >= '[' && ch <= '_') {
            buffer.append((char) 1);
            buffer.append((char) (ch - '[' + 22));
            return 2;
        }
        if (ch < '`' || ch > 127) {
            buffer.append("\u0001\u001e");
            return encodeChar((char) (ch - 128), buffer) + 2;
        }
        buffer.append((char) 2);
        buffer.append((char) (ch - '`'));
        return 2;
    }

    public int getFlag() {
        return 1;
    }

    public void flushRemaining(EncoderContext encoderContext, StringBuilder buffer) {
        int length = (buffer.length() / 3) * 2;
        int length2 = buffer.length() % 3;
        int length3 = encoderContext.codewords.length() + length;
        encoderContext.updateSymbolInfo(length3);
        int capacity = encoderContext.symbolInfo.dataCapacity - length3;
        if (length2 == 2) {
            buffer.append((char) 0);
            while (buffer.length() >= 3) {
                encodeTriple(encoderContext, buffer);
            }
            if (encoderContext.hasMore()) {
                encoderContext.writeChar('\u00fe');
            }
        } else if (capacity == 1 && length2 == 1) {
            while (buffer.length() >= 3) {
                encodeTriple(encoderContext, buffer);
            }
            if (encoderContext.hasMore()) {
                encoderContext.writeChar('\u00fe');
            }
            encoderContext.pos--;
        } else {
            if (length2 != 0) {
                throw new IllegalStateException("Unexpected case. Please report!");
            }
            while (buffer.length() >= 3) {
                encodeTriple(encoderContext, buffer);
            }
            if (capacity > 0 || encoderContext.hasMore()) {
                encoderContext.writeChar('\u00fe');
            }
        }
        encoderContext.encodingMode = 0;
    }

    @Override
    public Object construct() {
        return new LinkedHashMap<>();
    }

    @Override
    public CodeMatrix encodeFormat(String str, int format, EnumMap enumMap) {
        SymbolWriter writer;
        switch (Ordinals.ordinalOf(format)) {
            case 0:
                writer = new MatrixCodeWriter();
                break;
            case 1:
                writer = new SimpleBarcodeWriter();
                break;
            case 2:
                writer = new IndexedBarcodeWriter(2);
                break;
            case 3:
                writer = new IndexedBarcodeWriter(3);
                break;
            case 4:
                writer = new IndexedBarcodeWriter(1);
                break;
            case 5:
                writer = new EntityArrayOperation();
                break;
            case 6:
                writer = new BarcodeWriter(1);
                break;
            case 7:
                writer = new BarcodeWriter(0);
                break;
            case 8:
                writer = new IndexedBarcodeWriter(0);
                break;
            case 10:
                writer = new ResponseResult();
                break;
            case 11:
                writer = new ConstellationChosenEvent(1);
                break;
            case 14:
                writer = new AdCallbackHub(21);
                break;
            case 15:
                writer = new BarcodeWriter(2);
                break;
            default:
                throw new IllegalArgumentException("No encoder available for format ".concat(EventBusPoster.formatName(format)));
        }
        return writer.encodeFormat(str, format, enumMap);
    }
}
