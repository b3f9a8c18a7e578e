// Stands in for the OpenTok SDK's Session: the session a call's wrapper is connected to, known by its id.
package com.opentok.android;

public class Session {
    private final String sessionId;

    public Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
