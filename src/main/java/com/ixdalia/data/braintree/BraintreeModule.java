/*
 * Dagger module that binds the BraintreeManager interface to BraintreeManagerImpl, whose @Inject
 * constructor supplies the instance that provideManager returns unchanged.
 */
package com.ixdalia.data.braintree;

import com.ixdalia.PantallaNavegadorHTML;
import com.ixdalia.customViews.ToolbarHeaderPartido;

import dagger.Module;
import dagger.Provides;

/**
 * A module that provides a {@link BraintreeManager}
 */
@Module(
    complete = false,
    library = true,
    injects = {
        ToolbarHeaderPartido.class,
        PantallaNavegadorHTML.class
    }
)
public class BraintreeModule {

  @Provides
  public BraintreeManager provideManager(BraintreeManagerImpl braintreeManager) {
    return braintreeManager;
  }

}
