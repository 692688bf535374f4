/*
 * The kind selects fixed log text, a new CloudApiSigner, a Gson instance, or a reset of the VIP
 * flag.
 */
package app.download2;

import app.config3.AppConfig;
import welfare.WelfareManager;
import cloudapi.CloudApiSignConfig;
import cloudapi.CloudApiSigner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NodeNullLambda implements Function0 {
    public final int kind;

    public NodeNullLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "BrowserTT current node is null";
            case 1:
                // Reads the API key on every call and builds a new signer each time.
                return new CloudApiSigner(new CloudApiSignConfig(AppConfig.instance.getApiKey()));
            case 2:
                com.google.gson.GsonBuilder jsonBuilder = new com.google.gson.GsonBuilder();
                // With HTML escaping off, characters such as <, >, & and = are written as they are
                // instead of as unicode escapes.
                jsonBuilder.disableHtmlEscaping();
                return jsonBuilder.create();
            default:
                // Any other kind writes false into the shared WelfareManager.vipFlag state flow.
                kotlinx.coroutines.flow.MutableStateFlow vipFlag = WelfareManager.vipFlag;
                vipFlag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
