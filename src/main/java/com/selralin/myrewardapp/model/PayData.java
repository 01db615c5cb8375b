/*
 * Payout settings kept as static fields, so a single shared copy exists per process.
 */
package com.selralin.myrewardapp.model;

public class PayData {
    public static int mimum_cashout;
    public static String icon;
    public static String name;
}
