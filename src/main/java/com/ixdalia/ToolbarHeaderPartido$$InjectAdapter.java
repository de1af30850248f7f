package com.ixdalia;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import modelo.BraintreeManagerImpl;

/**
 * A  {@code Binding<ToolbarHeaderPartido>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.
 * </ul>
 */
public final class ToolbarHeaderPartido$$InjectAdapter extends Binding<ToolbarHeaderPartido> implements MembersInjector<ToolbarHeaderPartido> {
    private Binding<BraintreeManagerImpl> braintreeManager;

    public ToolbarHeaderPartido$$InjectAdapter() {
        // There is no provide key: Dagger only fills the fields of instances created elsewhere, as
        // injectDependencies does.
        super(null, "members/com.ixdalia.ToolbarHeaderPartido", false, ToolbarHeaderPartido.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependencies.
     */
    @Override public void attach(Linker linker) {
        braintreeManager = (Binding<BraintreeManagerImpl>) linker.requestBinding("modelo.BraintreeManagerImpl", ToolbarHeaderPartido.class, getClass().getClassLoader());
        
    }

    /**
     * Adds the bindings needed to inject the members of this class.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(braintreeManager);
        
    }

    /**
     * Injects the {@code @Inject} annotated fields in the given instance.
     */
    @Override public void injectMembers(ToolbarHeaderPartido object) {
        // Replaces the field on every injection.
        object.braintreeManager = braintreeManager.get();
        
    }

}
