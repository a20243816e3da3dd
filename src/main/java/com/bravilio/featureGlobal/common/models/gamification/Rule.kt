/*
 * Pairs an index with description text and is also java.io.Serializable.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.bravilio.models.Data

import java.io.Serializable

data class Rule(
    var index: Int,
    var description: String
) :
    Data, Serializable
