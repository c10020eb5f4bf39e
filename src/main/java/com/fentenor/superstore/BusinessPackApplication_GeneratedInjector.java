package com.fentenor.superstore;

public interface BusinessPackApplication_GeneratedInjector {
  /**
   * Entry point through which BusinessPackApplication receives its injected members.
   */
  void injectBusinessPackApplication(BusinessPackApplication businessPackApplication);
}
