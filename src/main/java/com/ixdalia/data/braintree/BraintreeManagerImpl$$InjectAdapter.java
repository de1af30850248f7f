package com.ixdalia.data.braintree;

import dagger.internal.Binding;
import dagger.internal.Linker;

import data.booking.dataStore.BraintreeTokenDataStore;

import java.util.Set;

/**
 * A {@link Binding} representing an injection of the {@link BraintreeManagerImpl} constructor.
 *
 * <p>This constructor injects {@link data.booking.dataStore.BraintreeTokenDataStore}.
 *
 */
public final class BraintreeManagerImpl$$InjectAdapter
    extends Binding<BraintreeManagerImpl> {
  /**
   * Set in attach(). get() before linking throws NullPointerException.
   */
  private Binding<BraintreeTokenDataStore> braintreeDataStore;

  public BraintreeManagerImpl$$InjectAdapter() {
    // Keys are the fully qualified class name, so moving or renaming BraintreeManagerImpl means
    // updating these strings. false marks it not singleton.
    super("com.ixdalia.data.braintree.BraintreeManagerImpl", "members/com.ixdalia.data.braintree.BraintreeManagerImpl", false, BraintreeManagerImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key must equal the data store's fully qualified class name.
    braintreeDataStore = (Binding<BraintreeTokenDataStore>) linker.requestBinding("data.booking.dataStore.BraintreeTokenDataStore", BraintreeManagerImpl.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
   public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(braintreeDataStore);
  }

  /**
   * Returns the binding for {@code BraintreeManagerImpl}.
   */
  @Override
  public BraintreeManagerImpl get() {
    // A new manager on every call, so start-flow state is never shared between injection sites.
    return new BraintreeManagerImpl(braintreeDataStore.get());
  }

}
