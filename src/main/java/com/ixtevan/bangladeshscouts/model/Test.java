/*
 * Three public string fields, read and written directly with no accessors.
 */
package com.ixtevan.bangladeshscouts.model;

public class Test {
    public String Name;
    public String Address;
    public String id;
}
