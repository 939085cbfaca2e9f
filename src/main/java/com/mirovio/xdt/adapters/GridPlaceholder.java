/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.mirovio.xdt.adapters;

class GridPlaceholder {
}
