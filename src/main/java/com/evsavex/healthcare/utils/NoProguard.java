package com.evsavex.healthcare.utils;

/**
 * Marker interface for classes that should be kept from code obfuscation.
 */
public interface NoProguard {

}
