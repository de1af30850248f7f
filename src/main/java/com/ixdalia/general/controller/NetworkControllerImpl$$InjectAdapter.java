/*
 * Dagger binding for NetworkControllerImpl. attach must run first to resolve the Context binding,
 * which getDependencies then reports. Each get call builds a new instance through the constructor.
 */
package com.ixdalia.general.controller;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Adapter binding.
 */
public final class NetworkControllerImpl$$InjectAdapter extends Binding<NetworkControllerImpl> implements
        Provider<NetworkControllerImpl> {
    private Binding<Context> context;

    public NetworkControllerImpl$$InjectAdapter() {
        // Arguments are the provide key, the members-injection key, a false singleton flag and the
        // class that needs the binding.
        super("com.ixdalia.general.controller.NetworkControllerImpl", "members/com.ixdalia.general.controller.NetworkControllerImpl", false,
                NetworkControllerImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        // Looks up the Context binding by its class-name key; it stays null until attach is
        // called.
        context = (Binding<Context>) linker.requestBinding("android.content.Context", NetworkControllerImpl.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(context);
    }

    @Override
    public NetworkControllerImpl get() {
        // Not a singleton, so every call returns a new controller.
        return new NetworkControllerImpl(context.get());
    }
}
