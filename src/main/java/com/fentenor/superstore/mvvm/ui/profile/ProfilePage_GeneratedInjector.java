/*
 * Declares the one method through which a ProfilePage is handed its injected members.
 */
package com.fentenor.superstore.mvvm.ui.profile;

public interface ProfilePage_GeneratedInjector {
  void injectProfilePage(ProfilePage profilePage);
}
