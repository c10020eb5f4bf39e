/*
 * Builds TransactionHistoryDetails by taking a CATransaction from the held provider on each get
 * and passing it to the constructor. Nothing is injected into the instance afterwards.
 */
package com.fentenor.superstore.mvvm.ui.sariFund;

import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CATransaction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionHistoryDetails_Factory implements Factory<TransactionHistoryDetails> {
  private final Provider<CATransaction> dataTProvider;

  public TransactionHistoryDetails_Factory(Provider<CATransaction> dataTProvider) {
    this.dataTProvider = dataTProvider;
  }

  @Override
  public TransactionHistoryDetails get() {
    return newInstance(dataTProvider.get());
  }

  public static TransactionHistoryDetails_Factory create(Provider<CATransaction> dataTProvider) {
    return new TransactionHistoryDetails_Factory(dataTProvider);
  }

  /**
   * Builds the same object without a provider, for callers that already hold the CATransaction to
   * show.
   */
  public static TransactionHistoryDetails newInstance(CATransaction dataT) {
    return new TransactionHistoryDetails(dataT);
  }
}
