/*
 * Declares an empty class with no fields or methods.
 */
package com.jalletec.webservice.util;

public class RetrofitUtils {

}
