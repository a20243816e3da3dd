/*
 * Gives subclasses a synchronous Retrofit helper that returns the body on success and turns any
 * non-2xx response into a BackendException.
 */
package com.bravilio.featureGlobal.core.service

import com.bravilio.featureGlobal.core.model.BackendException
import java.io.IOException
import retrofit2.Call

abstract class AbstractService {
    @Throws(IOException::class, BackendException::class)
    protected fun <R> execute(call: Call<R>): R? {
        // This is a blocking network call, so it must run off the Android main thread.
        val response = call.execute()
        if (response.isSuccessful) {
            // A successful response can still have a null body, for example a 204, which is why
            // the result is nullable.
            return response.body()
        } else {
            val code = response.code()
            throw BackendException(code, response.errorBody()?.string())
        }
    }
}
