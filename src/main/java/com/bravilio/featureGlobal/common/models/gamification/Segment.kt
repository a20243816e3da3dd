/*
 * Serializable id with an active flag that defaults to false; not a data class, so equality is
 * identity.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.bravilio.models.Data

import java.io.Serializable

class Segment(
    var id: Int,
    var active: Boolean = false
) :
    Data, Serializable
