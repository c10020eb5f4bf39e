/*
 * Declares the method a Dagger component implements to inject an AssetImageUploadDialog.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement;

public interface AssetImageUploadDialog_GeneratedInjector {
  void injectAssetImageUploadDialog(AssetImageUploadDialog assetImageUploadDialog);
}
