/*
 * Plugs into Retrofit so that a call's outcome arrives as a NetworkResponse value instead of as an
 * exception. The factory checks the declared return type and, when it matches, builds an adapter
 * that holds the success body type and a converter for the error body. The adapter wraps each
 * Retrofit call in a NetworkResponseCall, which turns responses and IOExceptions into the three
 * NetworkResponse cases.
 */
package com.miroren.twandroid.twapi.framework

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Retrofit service methods return [NetworkResponse]. A suspend function's return type reaches
 * the factory as Call<NetworkResponse<Body, ErrorBody>>; any other return type is left to the
 * factories added after this one.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A raw Call with no type arguments is not a ParameterizedType, so it is declined too.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        // For Call<NetworkResponse<User, ApiError>> this is NetworkResponse<User, ApiError>, whose
        // index 0 is User and index 1 is ApiError.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) {
            return null
        }
        val successBodyType = getParameterUpperBound(0, responseType)
        val errorBodyType = getParameterUpperBound(1, responseType)
        // The error converter is looked up here, so an error type with no converter fails when the
        // adapter is created, not when an error response arrives.
        val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(null, errorBodyType, annotations)
        return NetworkResponseAdapter<Any, Any>(successBodyType, errorBodyConverter)
    }
}

private class NetworkResponseAdapter<S : Any, E : Any>(
    private val successBodyType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {
    /**
     * Retrofit converts a successful body to this type, so in the example above S is User.
     */
    override fun responseType(): Type = successBodyType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> = NetworkResponseCall(call, errorBodyConverter)
}

/**
 * Wraps the call so that the outcome is always delivered as a NetworkResponse: a 2xx response with
 * a body is a Success; any other response is a ServerError with the parsed error body (null if it
 * is missing or cannot be parsed); an IOException is a NetworkError. Other failures are passed on
 * unchanged.
 */
private class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorBodyConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // Every HTTP response arrives here, 4xx and 5xx included, and is handed on as a
                // success that wraps the NetworkResponse.
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                // Only an IOException becomes a NetworkError; any other Throwable still reaches
                // onFailure.
                if (t is IOException) {
                    callback.onResponse(this@NetworkResponseCall, Response.success(NetworkResponse.NetworkError(t)))
                } else {
                    callback.onFailure(this@NetworkResponseCall, t)
                }
            }
        })
    }

    override fun execute(): Response<NetworkResponse<S, E>> {
        return try {
            Response.success(toNetworkResponse(delegate.execute()))
        } catch (e: IOException) {
            Response.success(NetworkResponse.NetworkError(e))
        }
    }

    private fun toNetworkResponse(response: Response<S>): NetworkResponse<S, E> {
        val body = response.body()
        // A 2xx with a null body, such as a 204, becomes a ServerError that carries that code.
        if (response.isSuccessful && body != null) {
            return NetworkResponse.Success(body)
        }
        val errorBody = response.errorBody()?.let {
            try {
                // A converter failure gives a null error body instead of an exception, so the
                // status code is still reported.
                errorBodyConverter.convert(it)
            } catch (e: Exception) {
                null
            }
        }
        return NetworkResponse.ServerError(errorBody, response.code())
    }

    /**
     * Clones the delegate so that the copy can run again, and shares the error converter.
     */
    override fun clone(): Call<NetworkResponse<S, E>> = NetworkResponseCall(delegate.clone(), errorBodyConverter)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
