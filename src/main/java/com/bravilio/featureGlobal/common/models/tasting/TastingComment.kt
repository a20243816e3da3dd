/*
 * Builds a flat record for showing one tasting comment, either from a full Scan or from a list of
 * TastingItem entries, and tags each record with a Mode chosen by the caller. mapScan reads
 * rating, vintage year, creation date and user profile fields through null-safe chains.
 * mapTastingItems fills only the scan, review, year, date and favorite fields and leaves every
 * user field null.
 */
package com.bravilio.featureGlobal.common.models.tasting

import com.bravilio.featureGlobal.common.models.scan.Scan

data class TastingComment(
    val scanId: String? = null,
    val rating: Float? = null,
    val year: Int? = 0,
    val date: String? = null,
    val comment: String? = null,
    val favorite: Boolean = false,
    val avatar: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val username: String? = null,
    val userId: String? = null,
    val mode: Mode
){
    companion object {
        fun mapScan(scan: Scan, mode: Mode): TastingComment {
            return TastingComment(
                scan.scanId,
                scan.review?.rating,
                scan.product?.vintage?.year,
                scan.createdAt,
                scan.review?.comment,
                scan.favorite,
                scan.user?.avatar,
                scan.user?.firstname,
                scan.user?.lastname,
                scan.user?.username,
                scan.user?.id,
                mode
            )
        }

        /**
         * Keeps input order and size, so an empty list yields an empty list.
         */
        fun mapTastingItems(list: List<TastingItem>, mode: Mode): List<TastingComment> {
            val comments = mutableListOf<TastingComment>()

            list.forEach {
                comments.add(
                    TastingComment(
                        it.scanId,
                        it.review?.rating,
                        it.year,
                        it.date,
                        it.review?.comment,
                        it.favorite,
                        mode = mode
                    )
                )
            }

            return comments
        }
    }

    enum class Mode {
        CURRENT_SCAN, OTHER_USER, NORMAL
    }
}
