/*
 * Declares the method a Dagger component implements to inject AssetSelection.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement;

public interface AssetSelection_GeneratedInjector {
  void injectAssetSelection(AssetSelection assetSelection);
}
