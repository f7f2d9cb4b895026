/*
 * Unchecked exception carrying a message and the original cause.
 */
package com.miroren.twandroid;

public class AsyncException extends RuntimeException {
    public AsyncException(String message, Exception cause) {
        super(message, cause);
    }
}
