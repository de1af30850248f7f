/*
 * Dagger 1 module that supplies app-wide services built around the application Context given to
 * its constructor. These are the Context itself, a shared main-thread bus, a network controller,
 * an OkHttp client with a disk cache, and a job manager with a logging, bounded consumer pool. The
 * job manager is assembled from the bus and network controller bindings that this module also
 * declares.
 */
package com.ixdalia.di;

import android.content.Context;
import android.util.Log;

import com.path.android.jobqueue.config.Configuration;
import com.path.android.jobqueue.log.CustomLogger;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.ixdalia.MyApp;
import com.ixdalia.general.NetworkControllerImpl;

import dagger.Module;
import dagger.Provides;

import domain.general.bus.MainThreadBus;
import domain.general.bus.MainThreadBusImpl;
import domain.general.controller.NetworkController;
import domain.general.job.IxdaliaJobManager;

import java.io.File;

import javax.inject.Singleton;

/**
 * library = true lets bindings that MyApp's injections never use still pass Dagger's graph
 * validation.
 */
@Module(
        injects = MyApp.class,
        library = true
)
public class RootModule {

    private final Context applicationContext;

    public RootModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Provides
    public Context provideApplicationContext() {
        return applicationContext;
    }

    @Provides
    @Singleton
    public IxdaliaJobManager provideJobManager(MainThreadBus bus,
                                              NetworkController networkController) {
        Configuration configuration = new Configuration.Builder(applicationContext)
                .customLogger(new CustomLogger() {
                    private static final String TAG = "JOBS";

                    @Override
                    public boolean isDebugEnabled() {
                        // Returning true makes the job queue emit debug logs in every build.
                        return true;
                    }

                    @Override
                    public void d(String text, Object... args) {
                        // Messages are printf-style, so d("%d jobs", 3) logs "3 jobs" under the
                        // tag JOBS.
                        Log.d(TAG, String.format(text, args));
                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                        Log.e(TAG, String.format(text, args), t);
                    }

                    @Override
                    public void e(String text, Object... args) {
                        Log.e(TAG, String.format(text, args));
                    }
                })
                .minConsumerCount(1)//always keep at least one consumer alive
                .maxConsumerCount(3)//up to 3 consumers at a time
                .loadFactor(3)//3 jobs per consumer
                .consumerKeepAlive(120)//wait 2 minute
                .build();
        return new IxdaliaJobManager(networkController, bus, applicationContext, configuration);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        File cacheDir = new File(applicationContext.getCacheDir().getAbsolutePath(), "HttpCache");
        Cache cache = null;
        try {
            // 1024 * 1024 * 10 = 10,485,760 bytes, a 10 MiB cap on the HttpCache directory under
            // the app's cache dir.
            cache = new Cache(cacheDir, 1024 * 1024 * 10);
        } catch (Exception e) {
            // On failure, cache stays null and the client below is still built, with null passed
            // to setCache.
            e.printStackTrace();
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setCache(cache);

        return okHttpClient;
    }

    @Provides
    @Singleton
    public MainThreadBus provideMainThreadBus(MainThreadBusImpl bus) {
        // Binds the interface to its implementation, and @Singleton keeps one bus for all
        // injectees.
        return bus;
    }

    @Provides
    public NetworkController provideNetworkController(NetworkControllerImpl networkController) {
        return networkController;
    }
}
