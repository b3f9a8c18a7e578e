// Stands in for abedelazizshe LightCompressor's VideoQuality.
package com.abedelazizshe.lightcompressorlibrary;

public enum VideoQuality { VERY_HIGH, HIGH, MEDIUM, LOW, VERY_LOW }
