package com.bravilio.models.ccu

/**
 * Person an address is for: first and last name, written into the address's recipient JSON.
 */
data class Recipient(
    val firstname: String,
    val lastname: String
)
