// Stands in for the OpenTok accelerator's PreviewConfig: the name a participant publishes under.
package com.opentok.accelerator.core.utils;

public class PreviewConfig {
    final String name;

    private PreviewConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class PreviewConfigBuilder {
        private String name = "";

        public PreviewConfigBuilder name(String name) {
            this.name = name;
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig(name);
        }
    }
}
