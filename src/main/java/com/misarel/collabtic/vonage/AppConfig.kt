package com.misarel.collabtic.vonage

import com.opentok.accelerator.core.utils.OTConfig

/**
 * Holds the single OTConfig for video sessions. subscribeOnly false lets this client publish as
 * well as subscribe, and enableVideo turns on the camera stream.
 */
object AppConfig {

    // Replace these values with your own API key, session ID and token
    // Make sure to keep the quotation marks
    val otConfig = OTConfig(
        apiKey = "YOUR_API_KEY",
        sessionId = "1_MX40NzE3NjQ5NH5-MTYyMjczMjQzNDc0OH51OXAvQTlaNVg5NGtQQWs5VHBsL3F1M2J-fg",
        token = "T1==cGFydG5lcl9pZD00NzE3NjQ5NCZzaWc9YjAyYTM0MjE0MjMwYWIxODhhMTc5MGNjMzZiNjE2MGMyNmFkNzEyNzpzZXNzaW9uX2lkPTFfTVg0ME56RTNOalE1Tkg1LU1UWXlNamN6TWpRek5EYzBPSDUxT1hBdlFUbGFOVmc1Tkd0UVFXczVWSEJzTDNGMU0ySi1mZyZjcmVhdGVfdGltZT0xNjIyNzMyNDUwJm5vbmNlPTAuODIxNTAzODE5ODczODQ2JnJvbGU9cHVibGlzaGVyJmV4cGlyZV90aW1lPTE2MjI4MTg4NTAmaW5pdGlhbF9sYXlvdXRfY2xhc3NfbGlzdD0=",
        subscribeOnly = false,
        applicationId = "accelerator-sample-app",
        enableVideo = true
    )
}
