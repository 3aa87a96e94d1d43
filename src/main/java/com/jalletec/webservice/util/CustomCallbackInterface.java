/*
 * Extends Retrofit's Callback with a string tag and a cancel and is-canceled state.
 */
package com.jalletec.webservice.util;

import retrofit2.Callback;

public interface CustomCallbackInterface<T> extends Callback<T> {

    String getTag();

    String setTag(String tag);

    void cancel();

    boolean isCanceled();
}
