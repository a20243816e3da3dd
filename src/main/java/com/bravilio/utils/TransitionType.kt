/*
 * Holds three transition constants with no attached values.
 */
package com.bravilio.utils

enum class TransitionType { BACKWARD, FORWARD, NONE }
