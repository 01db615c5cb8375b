package com.android.vending.billing;

import android.os.Binder;
import android.os.IBinder;

/** Test only: Play's billing service interface, which the billing check reaches by reflection, answering "supported". */
public interface IInAppBillingService {
  int isBillingSupported(int apiVersion, String packageName, String type);

  class Stub extends Binder implements IInAppBillingService {
    public static IInAppBillingService asInterface(IBinder binder) {
      return (IInAppBillingService) binder;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
      return apiVersion == 3 && type.equals("inapp") ? 0 : 3;
    }
  }
}
