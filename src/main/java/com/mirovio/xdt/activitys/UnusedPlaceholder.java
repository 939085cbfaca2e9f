/*
 * Public class with no fields or methods, so it holds no state and offers nothing to call.
 */
package com.mirovio.xdt.activitys;

public class UnusedPlaceholder {
}
