/*
 * Callers handle a call's outcome with one exhaustive when instead of try/catch, since the sealed
 * class has exactly three cases.
 */
package com.miroren.twandroid.twapi.framework

import java.io.IOException

/**
 * The result of a call made through [NetworkResponseAdapterFactory]: either the parsed body of a
 * successful response, or an error. A server error carries the server's parsed error body (null
 * when it could not be read) and the HTTP code; a network failure carries the IOException.
 */
sealed class NetworkResponse<out T : Any, out U : Any> {
    data class Success<T : Any>(val body: T) : NetworkResponse<T, Nothing>()

    /**
     * code is the HTTP status, and it can be a 2xx when a successful response had no body.
     */
    data class ServerError<U : Any>(val body: U?, val code: Int) : NetworkResponse<Nothing, U>()

    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()
}

/**
 * The body of a successful response, or null for any kind of error.
 */
fun <T : Any, U : Any> NetworkResponse<T, U>.getSuccessOrNull(): T? = when (this) {
    is NetworkResponse.Success -> body
    else -> null
}
