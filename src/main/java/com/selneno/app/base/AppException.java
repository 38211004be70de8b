/*
 * Checked exception that carries a numeric code and an ERROR_TYPE alongside the message; the
 * fields are public and are set once in the constructor.
 */
package com.selneno.app.base;

/**
 * 请求失败：错误码、错误类型与提示信息
 */
public class AppException extends Exception {
    public int code;
    public ERROR_TYPE errorType;
    public String errorText;

    public AppException(int code, ERROR_TYPE errorType, String errorText) {
        // Passing the text up makes getMessage return the same errorText.
        super(errorText);
        this.code = code;
        this.errorType = errorType;
        this.errorText = errorText;
    }

    public static enum ERROR_TYPE {
        AppError, NetworkError
    }
}
