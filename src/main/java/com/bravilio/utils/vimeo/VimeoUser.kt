package com.bravilio.utils.vimeo

import org.json.JSONObject

/**
 * Owner of a Vimeo video, read from the "owner" object of the player configuration.
 */
class VimeoUser(json: JSONObject) {
    val id: Long = json.optLong("id")
    val name: String = json.optString("name")
    val url: String = json.optString("url")
}
