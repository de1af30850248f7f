/*
 * Dagger binding that builds BookingProcessActivity and injects its members. attach must run
 * first: it looks up the bindings for the presenter and for BaseActivity's members.
 * getDependencies reports both to the graph. injectMembers sets presenter, then lets the
 * BaseActivity binding fill the inherited fields, and get creates a new activity and runs the same
 * injection.
 */
package com.ixdalia.bookings.view.activity;

import com.ixdalia.bookings.presenter.BookingProcessPresenter;
import com.ixdalia.general.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * This class is automatically generated, don't modify it directly
 */
public final class BookingProcessActivity$$InjectAdapter extends Binding<BookingProcessActivity> {

    private Binding<BookingProcessPresenter> presenter;
    private Binding<BaseActivity> supertype;

    public BookingProcessActivity$$InjectAdapter() {
        // The binding is registered under both the class key and the members/ key; the false
        // argument marks it as not a singleton.
        super("com.ixdalia.bookings.view.activity.BookingProcessActivity", "members/com.ixdalia.bookings.view.activity.BookingProcessActivity", false, BookingProcessActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        presenter = (Binding<BookingProcessPresenter>) linker.requestBinding("com.ixdalia.bookings.presenter.BookingProcessPresenter", BookingProcessActivity.class, getClass().getClassLoader());
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixdalia.general.BaseActivity", BookingProcessActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public BookingProcessActivity get() {
        BookingProcessActivity result = new BookingProcessActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BookingProcessActivity object) {
        object.presenter = presenter.get();
        supertype.injectMembers(object);
    }

}
