package com.jalletec.webservice.util;

/**
 * Has one constant, so values() yields a single element.
 */
public enum UrlWebService {
    NASHR;

    /**
     * The base URL of the web service, with its trailing slash. The system property
     * "invite.server" overrides the default.
     */
    public String getUrl() {
        return System.getProperty("invite.server", "http://publisher.example/");
    }
}
