package com.ixdalia;

import androidx.fragment.app.FragmentActivity;

import com.ixdalia.data.braintree.BraintreeManagerImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<PantallaNavegadorHTML>} implementation which creates
 * instances via {@code PantallaNavegadorHTML}'s parameterless constructor
 * and injects its {@code @Inject}-annotated members.
 */
public final class PantallaNavegadorHTML$$InjectAdapter
    extends Binding<PantallaNavegadorHTML> {
  private Binding<BraintreeManagerImpl> braintreeManager;
  private Binding<FragmentActivity> supertype;

  public PantallaNavegadorHTML$$InjectAdapter() {
    super("com.ixdalia.PantallaNavegadorHTML", "members/com.ixdalia.PantallaNavegadorHTML", false,
        PantallaNavegadorHTML.class);
  }

  /**
   * Requests the bindings for the injected fields of {@code PantallaNavegadorHTML}
   * and for the members of its superclass. This binding injects fields of the
   * following types:
   * <ul>
   * <li>{@link com.ixdalia.data.braintree.BraintreeManagerImpl braintreeManager}
   * </ul>
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    braintreeManager = (Binding<BraintreeManagerImpl>) linker.requestBinding("com.ixdalia.data.braintree.BraintreeManagerImpl", PantallaNavegadorHTML.class, getClass().getClassLoader());
    supertype = (Binding<FragmentActivity>) linker.requestBinding("members/androidx.fragment.app.FragmentActivity", PantallaNavegadorHTML.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds this binding's dependencies to the members injection collection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(braintreeManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of {@code PantallaNavegadorHTML}, created
   * via its parameterless constructor. {@link #injectMembers injectMembers()}
   * is invoked on the new instance before it is returned.
   *
   * @return a fully injected instance of {@code PantallaNavegadorHTML}. 
   */
  @Override public PantallaNavegadorHTML get() {
    PantallaNavegadorHTML result = new PantallaNavegadorHTML();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} members of a given {@code PantallaNavegadorHTML}.
   *
   * @param object An instance of {@code PantallaNavegadorHTML} in need of
   *     injection.
   */
  @Override public void injectMembers(PantallaNavegadorHTML object) {
    object.braintreeManager = braintreeManager.get();
    supertype.injectMembers(object);
  }

}
