/*
 * Holds the user's profile, balance, settings and lists as public static fields, so all code in
 * the process shares one copy and there is no per-instance state.
 */
package com.selralin.myrewardapp.model;

import java.util.ArrayList;

import ads.model.info.ClientInfo;
import ads.model.info.DeviceInfo;
import ads.model.info.LabelPair;
import ads.model.info.Payout;
import ads.model.info.RatingLabel;
import ads.model.info.TextEntry;

public class User {
    /**
     * The int fields start at 0 and the String fields start at null until something assigns them.
     */
    public static int id,points,status,exchangerate;
    public static String uid,name,profile,refer_code,use_refer,email,payment_method,payment_email,member_since,last_login,daily_checkin,token,cs,country,offertoroappkey,offertorokey,privacypolicy;
    /**
     * The lists start empty rather than null, so size checks and loops work before any data is
     * loaded.
     */
    public static ArrayList<LabelPair> referlist=new ArrayList<>();
    public static ArrayList<TextEntry> paymentmethods=new ArrayList<>();
    public static ArrayList<Payout> transactions=new ArrayList<>();
    public static ArrayList<RatingLabel> leadboard=new ArrayList<>();
    public static ArrayList<DeviceInfo> history=new ArrayList<>();
    public static ArrayList<ClientInfo> gameslist=new ArrayList<>();
}
