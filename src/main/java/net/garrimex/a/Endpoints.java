/*
 * Holds backend connection settings as mutable static strings: scheme and host, a version segment,
 * request paths grouped by service prefix, upload paths, a content base, and MQTT host, port and
 * topic defaults. Most request paths are built by concatenating a prefix, apiVersion and a suffix
 * while the class is initialized. Nothing here joins scheme, host and path; the fields only hold
 * the pieces, and every field is public, static and not final, so any code can reassign it.
 */
package net.garrimex.a;

/**
 * Centralized endpoint configuration for backend API and assets.
 */
public class Endpoints {
    // Base configuration
    public static String scheme = "https://";
    public static String host = "garrimex.net";

    // API versioning
    public static String apiVersion = "v5.0";

    // Elva API paths
    public static String initGetPath = "/elva/api/v5.0/initget";
    /**
     * These paths read apiVersion once, during class initialization in declaration order; had
     * apiVersion been declared below them, they would see null, giving /elva/api/null/faqs. The
     * initGetPath above is a literal and does not follow apiVersion.
     */
    public static String faqsPath = "/elva/api/" + apiVersion + "/faqs";
    /**
     * With apiVersion "v5.0" this yields /elva/api/v5.0/crmtoken; reassigning apiVersion later
     * does not rebuild it or any other path.
     */
    public static String crmTokenPath = "/elva/api/" + apiVersion + "/crmtoken";
    public static String faqFeedbackLikePath = "/elva/api/" + apiVersion + "/faqfeedback/like";
    public static String messageFetchPath = "/elva/api/" + apiVersion + "/message/fetch";
    public static String historyMessagePath = "/elva/api/" + apiVersion + "/sdk/historymessage";
    public static String translateSearchPath = "/elva/api/" + apiVersion + "/translate/search";

    // SDK API paths
    public static String ticketResolvePath = "/sdk/api/" + apiVersion + "/ticket/resolve";
    /**
     * SDK paths use the /sdk/api/ prefix instead of /elva/api/; changing one path field never
     * affects the others.
     */
    public static String userAuthTokenPath = "/sdk/api/" + apiVersion + "/user/auth-token";
    public static String userLoginPath = "/sdk/api/" + apiVersion + "/user/login";
    public static String userLogoutPath = "/sdk/api/" + apiVersion + "/user/logout";
    public static String ticketMessagePath = "/sdk/api/" + apiVersion + "/ticket/message";
    public static String ticketBackstepPath = "/sdk/api/" + apiVersion + "/ticket/backstep";
    public static String ticketEvaluatePath = "/sdk/api/" + apiVersion + "/ticket/evaluate";
    public static String ticketSkipPath = "/sdk/api/" + apiVersion + "/ticket/skipandstartnewchat";
    public static String ticketUploadLogPath = "/sdk/api/" + apiVersion + "/ticket/uploadlog";
    public static String ticketMessageAckPath = "/sdk/api/" + apiVersion + "/ticket/messageack";
    public static String ticketFaqPointPath = "/sdk/api/" + apiVersion + "/ticket/faqpoint";

    public static String ticketPollPath = "/sdk/api/" + apiVersion + "/ticket/poll";
    public static String ticketNotePath = "/sdk/api/" + apiVersion + "/ticket/note";
    /**
     * Task-center paths differ only in their last segment, e.g. taskCenterListPath becomes
     * /sdk/api/v5.0/taskcenter/list.
     */
    public static String taskCenterUnreadPath = "/sdk/api/" + apiVersion + "/taskcenter/unread";
    public static String taskCenterListPath = "/sdk/api/" + apiVersion + "/taskcenter/list";
    public static String taskCenterDetailPath = "/sdk/api/" + apiVersion + "/taskcenter/detail";
    public static String taskCenterMessagePath = "/sdk/api/" + apiVersion + "/taskcenter/message";
    public static String taskCenterResolvePath = "/sdk/api/" + apiVersion + "/taskcenter/resolve";
    public static String taskCenterEvaluatePath = "/sdk/api/" + apiVersion + "/taskcenter/evaluate";
    public static String taskCenterFeedbackPath = "/sdk/api/" + apiVersion + "/taskcenter/feedback";
    public static String taskCenterFetchPath = "/sdk/api/" + apiVersion + "/taskcenter/fetch";
    // Analytics and init set paths
    public static String initSetPath = "/elva/api/" + apiVersion + "/initset";
    /**
     * Tracking paths sit under the /elva/api/ prefix, not /sdk/api/, even though sdktrack appears
     * in their segment.
     */
    public static String sdkTrackRpaStatPath = "/elva/api/" + apiVersion + "/sdktrack/rpastat";

    public static String sdkTrackLoadingTimePath = "/elva/api/" + apiVersion + "/sdktrack/collectloadingtime";

    /**
     * Its last segment keeps mixed case as written, unlike the lower-case segments of its
     * neighbours.
     */
    public static String sdkTrackExtremeLoadingTimePath = "/elva/api/" + apiVersion + "/sdktrack/collectExtremeLoadingTime";

    // FAQ assets
    public static String faqIndexPath = "/sdk_faq/src/index.html";
    /**
     * faqIndexPath and fileUploadPath carry no version segment, so they stay fixed whatever
     * apiVersion holds.
     */
    public static String fileUploadPath = "/FileService/api/upload";

    // Uploads
    public static String videoUploadPath = "/elva/api/uploadapi/video";
    /**
     * fileUploadApiPath and fileUploadAltPath hold the same string; these upload paths and the
     * exception-tracking path carry no version segment.
     */
    public static String fileUploadApiPath = "/elva/api/uploadapi/file";
    public static String fileUploadAltPath = "/elva/api/uploadapi/file";
    public static String exceptionTrackPath = "/elva/api/sdktrack/exceptiontrack";

    // CDN
    public static String cdnBaseUrl = "https://cdn.garrimex.net/Elva";

    // Empty by default
    public static String placeholderQ = "";
    public static String placeholderR = "";
    public static String placeholderS = "";
    public static String placeholderT = "";
    public static String placeholderU = "";
    public static String placeholderV = "";
    public static String placeholderW = "";
    public static String placeholderX = "";
    public static String placeholderY = "";
    public static String placeholderZ = "";
    public static String placeholderA0 = "";
    public static String placeholderB0 = "";
    public static String placeholderC0 = "";

    // MQTT defaults
    public static String mqttHost = "wss142.garrimex.net";
    /**
     * Ports are stored as strings, so a caller needing a number must parse them, e.g.
     * Integer.parseInt("1883").
     */
    public static String mqttPort = "1883";
    public static String mqttTopic = "topic";
    /**
     * Backup host and port start with the same values as the primary pair; only reassignment makes
     * them differ.
     */
    public static String mqttBackupHost = "wss142.garrimex.net";
    public static String mqttBackupPort = "1883";

}
