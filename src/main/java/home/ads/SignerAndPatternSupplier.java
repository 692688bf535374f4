/*
 * Returns, by caseId, a fixed log or status string for 0, 1 and 2, or an AWS4Signer set up for the
 * execute-api service in us-east-1 for 3. Case 4 returns a Pattern for http or https URLs whose
 * host contains fb. followed by a path, and any other id returns a new TransformSource.
 */
package home.ads;

import com.amazonaws.auth.AWS4Signer;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import media.transform.TransformSource;

public final class SignerAndPatternSupplier implements Function0 {
   public final int caseId;

   public SignerAndPatternSupplier(int caseId) {
      this.caseId = caseId;
   }

   @Override
   public Object invoke() {
      int caseId = this.caseId;
      if (caseId != 0) {
         switch(caseId) {
         case 1:
            return "Network unavailable";
         case 2:
            return "CloudStorageTT:: upload: Success";
         case 3:
            // A new signer is built on every call, so callers never share one signer instance.
            AWS4Signer signer = new AWS4Signer();
            signer.setServiceName("execute-api");
            signer.setRegionName("us-east-1");
            return signer;
         case 4:
            return Pattern.compile("https?://.*fb\\..*/.*");
         default:
            return new TransformSource();
         }
      } else {
         return "LifecycleResumeEffect: onResume...";
      }
   }
}
