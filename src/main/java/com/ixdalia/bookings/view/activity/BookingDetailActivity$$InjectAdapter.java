package com.ixdalia.bookings.view.activity;

import com.ixdalia.bookings.presenter.BookingDetailPresenter;
import com.ixdalia.general.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A <code>{@link dagger.internal.Binding}</code> implementation which injects the dependencies of {@code com.ixdalia.bookings.view.activity.BookingDetailActivity}.
 *
 */
public final class BookingDetailActivity$$InjectAdapter extends Binding<BookingDetailActivity> {
  /**
   * presenter fills the activity's own field; supertype injects whatever BaseActivity declares.
   */
  private Binding<BookingDetailPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public BookingDetailActivity$$InjectAdapter() {
    super("com.ixdalia.bookings.view.activity.BookingDetailActivity", "members/com.ixdalia.bookings.view.activity.BookingDetailActivity", false, com.ixdalia.bookings.view.activity.BookingDetailActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<BookingDetailPresenter>) linker.requestBinding("com.ixdalia.bookings.presenter.BookingDetailPresenter", com.ixdalia.bookings.view.activity.BookingDetailActivity.class, getClass().getClassLoader());
    // The false flag allows BaseActivity to have no injectable members of its own.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.ixdalia.general.BaseActivity", com.ixdalia.bookings.view.activity.BookingDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather all dependencies of the given {@code binding}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The supertype binding is a dependency too, so the graph must be able to link BaseActivity's
    // members.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<com.ixdalia.bookings.view.activity.BookingDetailActivity>}.
   */
  @Override
  public com.ixdalia.bookings.view.activity.BookingDetailActivity get() {
    // Builds the activity with its no-arg constructor and then injects it.
    com.ixdalia.bookings.view.activity.BookingDetailActivity result = new com.ixdalia.bookings.view.activity.BookingDetailActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code Inject}-annotated fields in the given instance of
   * {@code BookingDetailActivity}.
   */
  @Override
  public void injectMembers(com.ixdalia.bookings.view.activity.BookingDetailActivity object) {
    object.presenter = presenter.get();
    // The subclass field is injected first, then the superclass members; both run on every call.
    supertype.injectMembers(object);
  }

}
