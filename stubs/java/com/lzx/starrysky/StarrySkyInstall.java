// Stand-in for StarrySky (com.lzx.starrysky), not served by any registry: the init builder.
package com.lzx.starrysky;

import android.app.Application;

public class StarrySkyInstall {
    private final Application application;

    private StarrySkyInstall(Application application) {
        this.application = application;
    }

    public static StarrySkyInstall init(Application application) {
        return new StarrySkyInstall(application);
    }

    public void apply() {
        StarrySky.init(application);
    }
}
