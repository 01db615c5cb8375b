package com.google.ads;

/**
 * Gender information provided to indicate the user’s gender.
 */
public enum Gender {
    // An enum constant representing an unknown gender.
    UNKNOWN,

    // An enum constant representing the male gender.
    MALE,

    // An enum constant representing the female gender.
    FEMALE;

    /**
     * Enum constructors are implicitly private; this one takes no arguments.
     */
    private Gender() {
    }
}
