/*
 * Empty base type, so ContentBean's attribute field can hold BarAttrs or another subtype.
 */
package com.dorvinix.printtest.ui.entity;

public class Attrs {
}
