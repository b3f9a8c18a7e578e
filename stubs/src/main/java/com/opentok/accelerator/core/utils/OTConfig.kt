// Stands in for the OpenTok accelerator's OTConfig: the session settings a call starts with (no video service is reached).
package com.opentok.accelerator.core.utils

data class OTConfig(
    val apiKey: String,
    val sessionId: String,
    val token: String,
    val subscribeOnly: Boolean,
    val applicationId: String,
    val enableVideo: Boolean
)
