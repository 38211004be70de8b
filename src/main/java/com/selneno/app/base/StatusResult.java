/*
 * Holds a numeric code, a message and an untyped data slot; the one-argument constructor uses an
 * empty message.
 */
package com.selneno.app.base;

public class StatusResult {
    public int code;
    public String message;
    public Object data;

    public StatusResult(int result) {
        this(result, "");
    }

    public StatusResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
