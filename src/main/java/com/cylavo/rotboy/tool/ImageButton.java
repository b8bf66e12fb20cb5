/*
 * Declares an empty public class with no fields or methods.
 */
package com.cylavo.rotboy.tool;

public class ImageButton {
}
