/*
 * Declares the Dagger entry point that injects dependencies into an existing Inbox.
 */
package com.fentenor.superstore.mvvm.ui.inbox;

public interface Inbox_GeneratedInjector {
  void injectInbox(Inbox inbox);
}
