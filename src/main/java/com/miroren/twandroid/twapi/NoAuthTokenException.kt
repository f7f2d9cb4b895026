/*
 * Declares a Throwable with no message or cause of its own.
 */
package com.miroren.twandroid.twapi

class NoAuthTokenException : Throwable()
