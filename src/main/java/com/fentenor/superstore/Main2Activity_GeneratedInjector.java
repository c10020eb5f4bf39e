package com.fentenor.superstore;

public interface Main2Activity_GeneratedInjector {
  /**
   * Entry point through which Main2Activity receives its injected members.
   */
  void injectMain2Activity(Main2Activity main2Activity);
}
