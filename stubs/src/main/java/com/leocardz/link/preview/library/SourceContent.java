// Stands in for leocardz link preview's SourceContent: what was read from a page (final and canonical url, title, description, images).
package com.leocardz.link.preview.library;

import java.util.ArrayList;
import java.util.List;

public class SourceContent {
    private String finalUrl = "", cannonicalUrl = "", title = "", description = "";
    private final List<String> images = new ArrayList<>();

    public String getFinalUrl() { return finalUrl; }
    public void setFinalUrl(String finalUrl) { this.finalUrl = finalUrl; }
    public String getCannonicalUrl() { return cannonicalUrl; }
    public void setCannonicalUrl(String cannonicalUrl) { this.cannonicalUrl = cannonicalUrl; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public List<String> getImages() { return images; }
}
