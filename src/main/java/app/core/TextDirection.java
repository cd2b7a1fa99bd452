/*
 * Left-to-right and right-to-left text direction constants.
 */
package app.core;

public enum TextDirection {
   Ltr,
   Rtl;
}
