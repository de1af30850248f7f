package com.ixdalia.di;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Módulo que BaseActivity añade al grafo de cada actividad: da la propia actividad.
 */
@Module(
        complete = false,
        library = true
)
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity provideActivity() {
        return activity;
    }
}
