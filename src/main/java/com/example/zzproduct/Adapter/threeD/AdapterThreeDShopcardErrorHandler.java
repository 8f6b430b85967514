/*
 * A single shared OnError that passes each ErrorInfo to AdapterThreeDShopcard.showErrorInfo and
 * rethrows anything that call throws as the very same throwable, checked ones included.
 */
package com.example.zzproduct.Adapter.threeD;

import com.example.zzproduct.api.exception.ErrorInfo;
import com.example.zzproduct.api.exception.OnError;

public final class AdapterThreeDShopcardErrorHandler implements OnError {
   public static final AdapterThreeDShopcardErrorHandler INSTANCE = new AdapterThreeDShopcardErrorHandler();

   private AdapterThreeDShopcardErrorHandler() {
   }

   @Override
   public void onError(ErrorInfo errorInfo) {
      try {
         // Any throwable, checked or not, is caught so it can go through rethrow below.
         AdapterThreeDShopcard.showErrorInfo(errorInfo);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows the original throwable unchanged, even if it is checked
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original object is thrown; the
      // RuntimeException return type only lets the caller write throw rethrow(...).
      throw (T) thrown;
   }
}
