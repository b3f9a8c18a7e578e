package com.misarel.collabtic;

/**
 * Class that will trigger the data binding apt plugin so all
 * data binding classes are created.
 */
public class DataBindingTriggerClass {
}
