/*
 * A marker interface with no members that gives GamePending and GameClosed one shared type.
 */
package com.bravilio.featureGlobal.common.models.gamification

interface Game
