/*
 * Declares an empty public class that has no fields or methods.
 */
package com.drasalin.surplus.view;

public class MyToast {
}
