/*
 * Declares the single call a Dagger component uses to inject an ImageUploadDialog.
 */
package com.fentenor.superstore.mvvm.ui.ui_common;

public interface ImageUploadDialog_GeneratedInjector {
  void injectImageUploadDialog(ImageUploadDialog imageUploadDialog);
}
