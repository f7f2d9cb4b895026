/*
 * Stateless task state: equals treats every NullState instance as equal to every other, so any one
 * can stand for another.
 */
package com.miroren.twandroid;

public class NullState implements ITaskState{

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof NullState);
    }
}
