package com.mivono.redgaugerise;

/**
 * Injection interface used by the generated Hilt base class to member-inject the application.
 */
public interface RedGaugeRiseApp_GeneratedInjector {
  /**
   * Called once to inject the application instance's dependencies.
   */
  void injectRedGaugeRiseApp(RedGaugeRiseApp redGaugeRiseApp);
}
