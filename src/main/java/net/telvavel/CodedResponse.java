/*
 * Response contract exposing a numeric code, a message, a payload and a code check.
 */
package net.telvavel;

public interface CodedResponse {
    int code();

    Object data();

    boolean isCodeOk();

    String msg();
}
