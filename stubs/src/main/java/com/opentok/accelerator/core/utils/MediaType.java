// Stands in for the OpenTok accelerator's MediaType: the kind of local media that OTWrapper.enableLocalMedia switches.
package com.opentok.accelerator.core.utils;

public enum MediaType {
    VIDEO,
    AUDIO
}
