/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixtevan.bangladeshscouts.adapter;

public class BloodSearchAdapter{
}
