/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package cn.daltalin.android.rn.ldapp;

public class DataBindingTriggerClass {
}
