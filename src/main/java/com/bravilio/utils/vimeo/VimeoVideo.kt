/*
 * Parses a Vimeo player configuration JSON string into duration, title, owner, thumbnail URLs and
 * one HLS stream URL. Callers construct it with the raw text, call parseJson, then query
 * hasStreams, isHD and hasThumbs.
 */
package com.bravilio.utils.vimeo

import org.json.JSONException
import org.json.JSONObject

class VimeoVideo(val json: String) {

	var duration: Long = 0
	var title: String? = null
	var videoUser: VimeoUser? = null

	// Video urls.
	var streams: MutableMap<String, String> = HashMap()

	// Thumbnails urls.
	var thumbs: MutableMap<String, String> = HashMap()

	/**
	 * Fills this instance from the Json string passed into the constructor.
	 */
	fun parseJson(): VimeoVideo {
		// Any missing key or wrong type throws JSONException, which is only printed; fields parsed
		// before that point stay set, so a partially filled object can be returned.
		try {
			val requestJson = JSONObject(json)
			val videoJson = requestJson.getJSONObject("video")
			duration = videoJson.getLong("duration")
			title = videoJson.getString("title")

			// Set the user.
			val userJson = videoJson.getJSONObject("owner")
			videoUser = VimeoUser(userJson)

			// Parse thumbs.
			val thumbsJson = videoJson.getJSONObject("thumbs")
			for (key in thumbsJson.keys()) {
				val thumbUrl = thumbsJson.getString(key)
				thumbs[key] = thumbUrl
			}

			// Parse video stream urls.
			val streamJson = requestJson.getJSONObject("request").getJSONObject("files").getJSONObject("hls")
				.getJSONObject("cdns")
			// Only the first CDN in key iteration order is used.
			val defaultCdnKey = streamJson.keys().next()
			val url = streamJson.getJSONObject(defaultCdnKey).getString("url")
			// The same URL is stored under both keys, so isHD is true whenever a stream was
			// parsed.
			streams["1080p"] = url
			streams["unknown"] = url
		} catch (e: JSONException) {
			e.printStackTrace()
		}

		return this
	}

	fun hasStreams(): Boolean {
		return streams.size > 0
	}

	val isHD: Boolean
		get() = streams.containsKey("1080p") || streams.containsKey("4096p")

	fun hasThumbs(): Boolean {
		return thumbs.size > 0
	}
}
