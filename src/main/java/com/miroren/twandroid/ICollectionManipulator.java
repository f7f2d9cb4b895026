/*
 * Grows or shrinks a collection one item at a time and records whether its size has been chosen.
 */
package com.miroren.twandroid;

public interface ICollectionManipulator {
    void add();
    void removeLast();
    int size();
    boolean hasBeenSet();
    void setHasBeenSet();
}
