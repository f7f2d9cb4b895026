/*
 * Kinds of actor a count task can ask about.
 */
package com.miroren.twandroid.task

enum class ActorType {
    Person, Vehicle, UAS
}
