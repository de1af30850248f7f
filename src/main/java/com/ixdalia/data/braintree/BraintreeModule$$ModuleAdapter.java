/*
 * Registers BraintreeModule with the Dagger 1 runtime. It lists the two classes the module
 * injects, marks the module as incomplete and as a library, creates the module instance and
 * contributes one binding for BraintreeManager. That binding, ProvideManagerProvidesAdapter, asks
 * the linker for the BraintreeManagerImpl binding in attach and reports it as its only dependency.
 * When get is called, it passes the resolved implementation to BraintreeModule.provideManager.
 * attach must run before get, because braintreeManager is null until then.
 */
package com.ixdalia.data.braintree;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A manifest of {@code @Provides} methods for {@link BraintreeModule}.
 *
 */
public final class BraintreeModule$$ModuleAdapter
    extends ModuleAdapter<BraintreeModule> {
  /**
   * The members/ prefix makes these keys refer to member-injection bindings of the two classes
   * rather than to provided instances.
   */
  private static final String[] INJECTS = { "members/com.ixdalia.customViews.ToolbarHeaderPartido", "members/com.ixdalia.PantallaNavegadorHTML", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public BraintreeModule$$ModuleAdapter() {
    super(BraintreeModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override 
  public BraintreeModule newModule() {
    return new BraintreeModule();
  }

  @Override 
  public void getBindings(BindingsGroup map, BraintreeModule module) {
    // The key is the interface's fully qualified name, the same key the adapter passes to its
    // super constructor.
    map.contributeProvidesBinding("com.ixdalia.data.braintree.BraintreeManager", new ProvideManagerProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method {@link Binding} for {@link BraintreeModule#provideManager}.
   */
  public static final class ProvideManagerProvidesAdapter extends ProvidesBinding<BraintreeManager> {
    private final BraintreeModule module;

    private Binding<BraintreeManagerImpl> braintreeManager;

    public ProvideManagerProvidesAdapter(BraintreeModule module) {
      super("com.ixdalia.data.braintree.BraintreeManager", false, "com.ixdalia.data.braintree.BraintreeModule", "provideManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      braintreeManager = (Binding<BraintreeManagerImpl>) linker.requestBinding("com.ixdalia.data.braintree.BraintreeManagerImpl", BraintreeModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(braintreeManager);
    }

    @Override
    public BraintreeManager get() {
      return module.provideManager(braintreeManager.get());
    }
  }

}
