// Stand-in for the maker's secret-key SDK (com.synerix.android.secretkey), which no registry serves.
// The real library decodes the AWS access and secret keys that the app's request signers use; this
// one only hands back the key material it was built with (the app passes empty strings), so requests
// signed with it are refused by any real server.
package com.synerix.android.secretkey.aws;

import android.content.Context;

public interface AwsKeyProvider {
    String getAwsKey();

    String getAwsSecretKey();

    final class AwsKeyProviderFactory {
        private AwsKeyProviderFactory() {
        }

        public static final class DefaultAwsKeyProviderImpl implements AwsKeyProvider {
            private final String awsKey;
            private final String awsSecretKey;

            public DefaultAwsKeyProviderImpl(Context context, String awsKey, String awsSecretKey, String keyId, String salt) {
                this.awsKey = awsKey;
                this.awsSecretKey = awsSecretKey;
            }

            @Override
            public String getAwsKey() {
                return awsKey;
            }

            @Override
            public String getAwsSecretKey() {
                return awsSecretKey;
            }
        }
    }
}
