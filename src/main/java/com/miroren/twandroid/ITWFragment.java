/*
 * Empty marker interface with no members, for fragments to implement.
 */
package com.miroren.twandroid;

public interface ITWFragment {
}
