/*
 * Unchecked exception that declares no constructors, so instances carry no message or cause.
 */
package com.miroren.twandroid.requests;

public class StillProcessingException extends RuntimeException {
}
