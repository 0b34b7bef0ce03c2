/*
 * An empty class with no members, so it holds no state and runs nothing.
 */
package com.callalia.yuandiyoupin;

public class DataBindingTriggerClass {
}
