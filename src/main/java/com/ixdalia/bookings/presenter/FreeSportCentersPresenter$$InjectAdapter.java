package com.ixdalia.bookings.presenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import domain.bookings.interactor.GetFreeSportCentersInteractor;
import domain.general.bus.MainThreadBus;

import java.util.Set;

/**
 * A <code>{@link dagger.internal.Binding}</code> implementation which injects the dependencies of {@code com.ixdalia.bookings.presenter.FreeSportCentersPresenter}.
 *
 */
public final class FreeSportCentersPresenter$$InjectAdapter extends Binding<FreeSportCentersPresenter> {
  private Binding<GetFreeSportCentersInteractor> getFreeSportCentersInteractor;
  private Binding<MainThreadBus> bus;

  public FreeSportCentersPresenter$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, not-singleton so every get()
    // builds a new presenter, and the class requiring the bindings.
    super("com.ixdalia.bookings.presenter.FreeSportCentersPresenter", "members/com.ixdalia.bookings.presenter.FreeSportCentersPresenter", false, com.ixdalia.bookings.presenter.FreeSportCentersPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    getFreeSportCentersInteractor = (Binding<GetFreeSportCentersInteractor>) linker.requestBinding("domain.bookings.interactor.GetFreeSportCentersInteractor", com.ixdalia.bookings.presenter.FreeSportCentersPresenter.class, getClass().getClassLoader());
    bus = (Binding<MainThreadBus>) linker.requestBinding("domain.general.bus.MainThreadBus", com.ixdalia.bookings.presenter.FreeSportCentersPresenter.class, getClass().getClassLoader());
  }

  /**
   * Used internally gather all dependencies of the given {@code binding}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are reported as members-injection dependencies because they fill fields rather than
    // constructor parameters.
    injectMembersBindings.add(getFreeSportCentersInteractor);
    injectMembersBindings.add(bus);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<com.ixdalia.bookings.presenter.FreeSportCentersPresenter>}.
   */
  @Override
  public com.ixdalia.bookings.presenter.FreeSportCentersPresenter get() {
    // Uses the no-arg constructor, then fills the fields; the instance is only complete after
    // injectMembers.
    com.ixdalia.bookings.presenter.FreeSportCentersPresenter result = new com.ixdalia.bookings.presenter.FreeSportCentersPresenter();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code Inject}-annotated fields in the given instance of
   * {@code FreeSportCentersPresenter}.
   */
  @Override
  public void injectMembers(com.ixdalia.bookings.presenter.FreeSportCentersPresenter object) {
    // Writes the fields directly, so the presenter's @Inject fields must stay non-private and in
    // this package.
    object.getFreeSportCentersInteractor = getFreeSportCentersInteractor.get();
    object.bus = bus.get();
  }

}
