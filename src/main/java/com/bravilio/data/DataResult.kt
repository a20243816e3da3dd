/*
 * Carries a value of type T with a success, error or loading status and an optional message,
 * network-error flag, code and Facebook metadata. Each companion factory sets one fixed status.
 */
package com.bravilio.data

import com.bravilio.models.result.FacebookMetadata

data class DataResult<out T>(val status: Status, val data: T?, val message: String?, val isNetworkError: Boolean?, val code: Int? = null, val facebookMetadata: FacebookMetadata? = null) {

    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        fun <T> success(data: T? = null, message: String, code: Int? = null): DataResult<T> {
            return DataResult(Status.SUCCESS, data, message, null, code)
        }

        fun <T> error(message: String, data: T? = null, isNetworkError: Boolean?, code: Int? = null, facebookMetadata: FacebookMetadata? = null): DataResult<T> {
            return DataResult(Status.ERROR, data, message, isNetworkError, code, facebookMetadata)
        }

        /**
         * Loading results carry no message and leave the network-error flag null.
         */
        fun <T> loading(data: T? = null): DataResult<T> {
            return DataResult(Status.LOADING, data,null, null)
        }
    }
}
