package com.selralin.myrewardapp;

/**
 * Addresses of the app's backend requests that the screens send themselves.
 */
public class Config {
    public static String REFER_URL = "https://api.rewards.example/app/v1/userefer.php";
    public static String REQ_PAY = "https://api.rewards.example/app/v1/reqpay.php";
}
