package com.jalletec.webservice.util;

/**
 * Has one constant, so values() yields a single element.
 */
public enum UrlWebService {
    NASHR
}
