/*
 * Declares the call by which the component injects an InstoreUtangList.
 */
package com.fentenor.superstore.mvvm.ui.utangList;

public interface InstoreUtangList_GeneratedInjector {
  void injectInstoreUtangList(InstoreUtangList instoreUtangList);
}
