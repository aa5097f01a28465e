package com.torletor.worldapp.model;

/**
 * One social site of the home grid: its name, logo (a drawable id) and web address.
 */
public class SocialApp {

    private final String name;
    private final int logo;
    private final String url;

    public SocialApp(String name, int logo, String url) {
        this.name = name;
        this.logo = logo;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Nothing hides a site, so every one is enabled.
     */
    public boolean isEnabled() {
        return true;
    }
}
