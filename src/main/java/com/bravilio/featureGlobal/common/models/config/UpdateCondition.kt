/*
 * Result of shouldShowUpdateScreen: IMMEDIATE below force, FLEXIBLE below promo, otherwise NONE.
 */
package com.bravilio.featureGlobal.common.models.config

enum class UpdateCondition {
    NONE, IMMEDIATE, FLEXIBLE
}
