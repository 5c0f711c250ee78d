/*
 * Empty class: it declares no fields, methods or constructors of its own.
 */
package com.evsavex.healthcare.bean;

public class Conditions {
}
