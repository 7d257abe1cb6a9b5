/*
 * Holds an error code and message that are exposed only through getters; toString formats both for
 * logs.
 */
package com.garrilin.streannott.background.retrofit;

public class CustomError {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "CustomError{code=" + code + ", message='" + message + "'}";
    }
}
