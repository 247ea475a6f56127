package com.mivono.redgaugerise;

/**
 * Marker class referenced by generated Hilt code for the RedGaugeRiseApp component tree.
 */
public final class RedGaugeRiseApp_ComponentTreeDeps {
}
