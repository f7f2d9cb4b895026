package com.miroren.twandroid.twapi

// Raised when the server rejects a request with 401, 403 or 408
class AuthTokenExpiredException (val httpCode: Int): Throwable()
