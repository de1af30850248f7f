package com.ixdalia.bookings.presenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import domain.bookings.interactor.GetMyBookingsInteractor;
import domain.general.bus.MainThreadBus;

import java.util.Set;

/**
 * A <code>{@link dagger.internal.Binding}</code> implementation which injects the dependencies of {@code com.ixdalia.bookings.presenter.MyBookingsPresenter}.
 *
 */
public final class MyBookingsPresenter$$InjectAdapter extends Binding<MyBookingsPresenter> {
  /**
   * The bus and interactor bindings are looked up by fully qualified class name in attach().
   */
  private Binding<MainThreadBus> bus;
  private Binding<GetMyBookingsInteractor> interactor;

  public MyBookingsPresenter$$InjectAdapter() {
    // The arguments are the provide key, the members key, not-singleton and the required-by class,
    // so each get() returns a fresh presenter.
    super("com.ixdalia.bookings.presenter.MyBookingsPresenter", "members/com.ixdalia.bookings.presenter.MyBookingsPresenter", false, com.ixdalia.bookings.presenter.MyBookingsPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    bus = (Binding<MainThreadBus>) linker.requestBinding("domain.general.bus.MainThreadBus", com.ixdalia.bookings.presenter.MyBookingsPresenter.class, getClass().getClassLoader());
    interactor = (Binding<GetMyBookingsInteractor>) linker.requestBinding("domain.bookings.interactor.GetMyBookingsInteractor", com.ixdalia.bookings.presenter.MyBookingsPresenter.class, getClass().getClassLoader());
  }

  /**
   * Used internally gather all dependencies of the given {@code binding}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as members-injection dependencies because both fill fields, not constructor
    // arguments.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(interactor);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<com.ixdalia.bookings.presenter.MyBookingsPresenter>}.
   */
  @Override
  public com.ixdalia.bookings.presenter.MyBookingsPresenter get() {
    // Calls the package-private @Inject constructor, which only works from the presenter's own
    // package.
    com.ixdalia.bookings.presenter.MyBookingsPresenter result = new com.ixdalia.bookings.presenter.MyBookingsPresenter();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code Inject}-annotated fields in the given instance of
   * {@code MyBookingsPresenter}.
   */
  @Override
  public void injectMembers(com.ixdalia.bookings.presenter.MyBookingsPresenter object) {
    // Overwrites both fields on every call, so injecting twice replaces the bus and the
    // interactor.
    object.bus = bus.get();
    object.interactor = interactor.get();
  }

}
