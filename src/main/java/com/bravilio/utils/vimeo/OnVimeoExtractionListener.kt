/*
 * Callback pair that receives either the parsed video or the failure.
 */
package com.bravilio.utils.vimeo

interface OnVimeoExtractionListener {
  fun onSuccess(video: VimeoVideo?)

  fun onFailure(throwable: Throwable?)
}
