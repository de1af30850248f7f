/*
 * Dagger binding for NetworkControllerImpl. attach asks the linker for the Context binding,
 * getDependencies reports that binding so the graph can link it, and get builds a
 * NetworkControllerImpl from the resolved Context.
 */
package com.ixdalia.general;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class NetworkControllerImpl$$InjectAdapter extends Binding<NetworkControllerImpl> {
  private Binding<Context> context;

  public NetworkControllerImpl$$InjectAdapter() {
    super("com.ixdalia.general.NetworkControllerImpl", "members/com.ixdalia.general.NetworkControllerImpl", false, NetworkControllerImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>)linker.requestBinding("android.content.Context", NetworkControllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public NetworkControllerImpl get() {
    return new NetworkControllerImpl(context.get());
  }

}
