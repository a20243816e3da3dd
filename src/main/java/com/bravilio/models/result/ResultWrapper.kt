/*
 * Sealed result type: Success and Accepted carry a typed value, GenericError and Canceled an
 * optional Int code and ErrorMessage.
 */
package com.bravilio.models.result

/**
 * Covariant out Y lets the Nothing-typed cases be assigned to a ResultWrapper of any type.
 */
sealed class ResultWrapper <out Y> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    data class Accepted<out T>(val value:T): ResultWrapper<T>()
    data class GenericError(
        val code: Int? = null,
        val error: ErrorMessage? = null
    ) : ResultWrapper<Nothing>()
    data class Canceled(
        val code: Int? = null,
        val error: ErrorMessage? = null
    ) : ResultWrapper<Nothing>()
    object NetworkError : ResultWrapper<Nothing>()
    object NoContent : ResultWrapper<Nothing>()
    data class FacebookResponse<out T>(
        val code: Int? = null,
        val data: FacebookMetadata? = null
    ): ResultWrapper<T>()
}
