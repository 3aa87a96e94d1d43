// Stand-in for Google Play services (common), which no registry serves, for running the app here:
// the result code the project checks against.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
