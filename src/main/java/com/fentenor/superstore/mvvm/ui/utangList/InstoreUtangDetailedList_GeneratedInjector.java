/*
 * Declares the call by which the component injects an InstoreUtangDetailedList.
 */
package com.fentenor.superstore.mvvm.ui.utangList;

public interface InstoreUtangDetailedList_GeneratedInjector {
  void injectInstoreUtangDetailedList(InstoreUtangDetailedList instoreUtangDetailedList);
}
