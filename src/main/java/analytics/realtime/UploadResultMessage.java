/*
 * Formats a one-line summary of an upload attempt. It joins the success flag, parsed response JSON
 * and data code captured by the uploader with the HTTP status and reason of the response.
 */
package analytics.realtime;

import okhttp3.Response;

import org.json.JSONObject;

public final class UploadResultMessage implements kotlin.jvm.functions.Function0 {
    public final EventUploader uploader;
    public final boolean isSuccessful;
    public final JSONObject responseJson;
    public final int dataCode;
    public final Response response;

    public UploadResultMessage(EventUploader eventUploader, boolean successful, JSONObject responseJson, int dataCode, Response response) {
        this.uploader = eventUploader;
        this.isSuccessful = successful;
        this.responseJson = responseJson;
        this.dataCode = dataCode;
        this.response = response;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Uses the runtime class name, so a subclass of EventUploader appears under its own name
        // inside the brackets.
        String simpleName = this.uploader.getClass().getSimpleName();
        Response response = this.response;
        // Sample output: "[EventUploader]performUpload, isSuccessful=true,
        // responseJson={"code":0}, dataCode=0, http 200 OK". Under HTTP/2 the reason phrase can be
        // empty, which leaves a trailing space.
        int code = response.code();
        String message = response.message();
        StringBuilder sb = new StringBuilder("[");
        sb.append(simpleName);
        sb.append("]performUpload, isSuccessful=");
        sb.append(this.isSuccessful);
        sb.append(", responseJson=");
        sb.append(this.responseJson);
        sb.append(", dataCode=");
        sb.append(this.dataCode);
        sb.append(", http ");
        sb.append(code);
        sb.append(" ");
        sb.append(message);
        return sb.toString();
    }
}
