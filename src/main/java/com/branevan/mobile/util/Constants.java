/*
 * State shared by the list screens: the phones picked for comparison, two at the most.
 */
package com.branevan.mobile.util;

import com.branevan.mobile.model.MobileDetail;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    public static List<MobileDetail> mobileDetails = new ArrayList<>();
}
