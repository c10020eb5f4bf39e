/*
 * Declares one method that takes a WebBridge instance to inject into.
 */
package com.fentenor.superstore.javabridge;

public interface WebBridge_GeneratedInjector {
  void injectWebBridge(WebBridge webBridge);
}
