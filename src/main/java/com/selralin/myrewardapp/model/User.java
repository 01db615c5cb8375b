/*
 * Keeps user data as static fields, so one copy exists per process and screens such as the invite
 * tabs read it directly without passing objects around.
 */
package com.selralin.myrewardapp.model;

import java.util.ArrayList;

public class User {
    public static int id,points,status,exchangerate;
    public static String uid,name,profile,refer_code,use_refer,email,payment_method,payment_email,member_since,last_login,daily_checkin,token,cs,country,offertoroappkey,offertorokey,privacypolicy;
    /**
     * Each list starts empty rather than null, so size() checks like the referral counters return
     * 0 before anything is added.
     */
    public static ArrayList<ReferList> referlist=new ArrayList<>();
    public static ArrayList<PaymentMethods> paymentmethods=new ArrayList<>();
    public static ArrayList<Transactions> transactions=new ArrayList<>();
    public static ArrayList<TopModel> leadboard=new ArrayList<>();
    public static ArrayList<History> history=new ArrayList<>();
    public static ArrayList<Games> gameslist=new ArrayList<>();
}
