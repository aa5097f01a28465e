// Stand-in for Google Mobile Ads (not the real SDK, which no registry here serves): why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError {
    public static final String DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return DOMAIN;
    }
}
