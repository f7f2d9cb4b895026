/*
 * Lists ten fixed modifier constants that other code refers to by name.
 */
package com.miroren.twandroid.report;

public enum ActivityModifier {
    AttackType,
    AttackMethod,
    Behavior,
    CodedCommunication,
    Precursor,
    Probing,
    QueryPerson,
    QueryTopic,
    Relationship,
    TargetType,
}
