/*
 * Either runs a stored Function0 or wraps a SignedRequestBuilder in an AwsCredentialsAdapter,
 * chosen by the kind given at construction.
 */
package app.download2;

import app.s3.signing.AwsCredentialsAdapter;
import app.s3.signing.SignedRequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionOrWrapLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ActionOrWrapLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects a Function0 target and returns Unit; other kinds expect a
        // SignedRequestBuilder and return a new adapter on each call; a mismatched target throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.target;
                function0.invoke();
                return Unit.INSTANCE;
            default:
                SignedRequestBuilder builder = (SignedRequestBuilder) this.target;
                return new AwsCredentialsAdapter(builder);
        }
    }
}
