/*
 * Static values shared across the whole process; ClickCount paces the interstitial ads shown on
 * taps.
 */
package com.branevex.flowers.coreData;

public class sharedData {

    public static final String Sms_Type_By_ID = "Sms_Type_By_ID";
    public static int ClickCount=0;
}
