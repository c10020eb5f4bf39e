/*
 * Applies an ErrorManager to an existing ProfileViewModel when Dagger injects members instead of
 * constructing through the factory. Only the provider is stored, and it is queried on each
 * injectMembers call.
 */
package com.fentenor.superstore.mvvm.ui.profile;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public ProfileViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<ProfileViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new ProfileViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    // This is the same step the factory performs after construction, so either path yields a view
    // model with its ErrorManager set.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
