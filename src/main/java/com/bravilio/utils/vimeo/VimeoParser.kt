package com.bravilio.utils.vimeo

class VimeoParser(val url: String) {

	/**
	 * Validate the Vimeo URL.
	 *
	 * @return True if the url passed into the constructor is a valid Vimeo URL.
	 */
	fun isVimeoURLValid(): Boolean {
		val string: String = getExtractedIdentifier()
		return string.isNotEmpty() && VimeoUtils.isDigitsOnly(string)
	}

	/**
	 * Find the Vimeo ID for the video specified by this object's URL.
	 *
	 * @return The video's identifier, if any, based on the URL. Empty string if no identifier was identified.
	 */
	fun getExtractedIdentifier(): String {
		val string = ""
		// Trailing empty segments are dropped, so "a/123/" yields "123". A query string is kept,
		// so "a/123?x=1" yields "123?x=1", which isVimeoURLValid rejects. An empty url yields "".
		url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().let { localUrl ->
			return if (localUrl.isNotEmpty()) {
				// Get ID from the last section of the url.
				localUrl[localUrl.size - 1]
			} else {
				string
			}
		}
	}
}
