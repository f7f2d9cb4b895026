/*
 * Holds either a value or an exception from background work; getResult returns the value or
 * rethrows the exception wrapped in AsyncException.
 */
package com.miroren.twandroid;

public class AsyncResult<T> {
    private T result;
    private Exception ex;

    public AsyncResult(Exception ex) {
        this.ex = ex;
    }

    public AsyncResult(T result) {
        this.result = result;
    }

    public T getResult() {
        if (ex != null)
            throw new AsyncException("Error in AsyncTask", ex);
        return result;
    }
}
