// Stand-in for the Vitamio player SDK, which no registry serves, for running the app here:
// the stand-in player needs no native libraries, so there is nothing to unpack and the check passes.
package io.vov.vitamio;

import android.app.Activity;

public final class LibsChecker {

    private LibsChecker() {
    }

    public static boolean checkVitamioLibs(Activity activity) {
        return true;
    }
}
