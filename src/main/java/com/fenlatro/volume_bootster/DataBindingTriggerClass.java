/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenlatro.volume_bootster;

public class DataBindingTriggerClass {

}
