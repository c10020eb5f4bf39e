/*
 * Injects only the ErrorManager into an already constructed KabisigPromoPageViewModel and leaves
 * the assignment itself to BaseViewModel_MembersInjector.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KabisigPromoPageViewModel_MembersInjector implements MembersInjector<KabisigPromoPageViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public KabisigPromoPageViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<KabisigPromoPageViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new KabisigPromoPageViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(KabisigPromoPageViewModel instance) {
    // A value is requested from the provider on each call. The repository is not set here because
    // the factory passes it through the constructor.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
