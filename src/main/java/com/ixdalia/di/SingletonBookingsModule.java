/*
 * Dagger 1 module that creates the four bookings presenters, each scoped @Singleton so the object
 * graph keeps a single instance of each for MyApp's injections. Only the free-sport-centers list
 * presenter takes a dependency, a SportCentersSorter resolved from the graph. The other three are
 * built with no arguments.
 */
package com.ixdalia.di;

import com.ixdalia.MyApp;
import com.ixdalia.bookings.controller.SportCentersSorter;
import com.ixdalia.bookings.presenter.CurrentUserBookingsPresenter;
import com.ixdalia.bookings.presenter.FreeSportCentersListPresenter;
import com.ixdalia.bookings.presenter.FreeSportCentersMapPresenter;
import com.ixdalia.bookings.presenter.OldUserBookingsPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = MyApp.class,
        library = true
)
public class SingletonBookingsModule {

    @Provides
    @Singleton
    public FreeSportCentersListPresenter provideFreeSportCentersListPresenter(SportCentersSorter sportCentersSorter) {
        return new FreeSportCentersListPresenter(sportCentersSorter);
    }

    @Provides
    @Singleton
    public FreeSportCentersMapPresenter provideFreeSportCentersMapPresenter(){
        return new FreeSportCentersMapPresenter();
    }

    @Provides
    @Singleton
    public CurrentUserBookingsPresenter provideCurrentUserBookingsPresenter(){
        return new CurrentUserBookingsPresenter();
    }

    @Provides
    @Singleton
    public OldUserBookingsPresenter provideOldUserBookingsPresenter(){
        return new OldUserBookingsPresenter();
    }

}
