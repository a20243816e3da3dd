/*
 * Event carrying only a scan id, which may be null.
 */
package com.bravilio.models

class SilentEvent(val scanId: String?)
