/*
 * Builds the createTask log line from a display template, a free flag and two model type strings;
 * the string is assembled only when invoke is called.
 */
package aigc.create;

import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;

public final class CreateTaskLogMessage implements Function0 {
    public final boolean $isFreeTemplate;
    public final String $model;
    public final AigcDisplayTemplate $template;
    public final String $videoModelType;

    /**
     * The constructor takes the template, free flag, model and video model type, in that order.
     */
    public CreateTaskLogMessage(AigcDisplayTemplate aigcDisplayTemplate, boolean z, String str, String str2) {
        this.$template = aigcDisplayTemplate;
        this.$isFreeTemplate = z;
        this.$model = str;
        this.$videoModelType = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AigcDisplayTemplate aigcDisplayTemplate = this.$template;
        StringBuilder b = com.tradplus.ads.common.serialization.parser.deserializer.a_2.b(aigcDisplayTemplate.getId(), "[Create] createTask: templateId=", " type=", aigcDisplayTemplate.getTemplateType(), " isFree=");
        // The free flag, model and sub-model type follow the template part in that order, ending
        // for example with " isFree=true modelType=m subModelType=v".
        b.append(this.$isFreeTemplate);
        b.append(" modelType=");
        b.append(this.$model);
        b.append(" subModelType=");
        b.append(this.$videoModelType);
        return b.toString();
    }
}
