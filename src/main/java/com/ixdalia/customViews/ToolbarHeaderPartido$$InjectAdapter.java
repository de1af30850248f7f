/*
 * Dagger binding that fills the braintreeManager field of ToolbarHeaderPartido. attach looks up
 * the BraintreeManagerImpl binding through the linker, getDependencies reports it as a
 * member-injection dependency, and injectMembers copies the bound instance into the view, so
 * attach must run before injectMembers.
 */
package com.ixdalia.customViews;

import com.ixdalia.data.braintree.BraintreeManagerImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ToolbarHeaderPartido$$InjectAdapter extends Binding<ToolbarHeaderPartido> {

    private Binding<BraintreeManagerImpl> braintreeManager;

    public ToolbarHeaderPartido$$InjectAdapter() {
        // The provide key is null and the members key is set, so this binding only injects fields
        // into an existing view and never constructs one.
        super(null, "members/com.ixdalia.customViews.ToolbarHeaderPartido", false, ToolbarHeaderPartido.class);
    }

    @Override
    public void attach(Linker linker) {
        braintreeManager = (Binding<BraintreeManagerImpl>) linker.requestBinding("com.ixdalia.data.braintree.BraintreeManagerImpl", ToolbarHeaderPartido.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(braintreeManager);
    }

    @Override
    public void injectMembers(ToolbarHeaderPartido object) {
        object.braintreeManager = braintreeManager.get();
    }
}
