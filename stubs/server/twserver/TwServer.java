/*
 * A stand-in for the app's server (the TWAuthApi/TWSarApi/TWAPI endpoints under /V8/), for the tests
 * and the start command: the real one can't be had. It answers the calls that the app's jobs make,
 * with in-memory state that a test sets and reads through the public fields and methods below. The
 * JSON is written and read by Gson with the app's own request and response classes, so it has the
 * names that the app's Retrofit interfaces send and expect. (None of the answers carries a Date, so
 * the app's DateDeserializer has nothing to read; a sign-in answer is the LoginRequestResult that
 * the app's LoginResultDeserializer reads.)
 */
package twserver;

import com.google.gson.Gson;
import com.miroren.twandroid.config.ForceNagState;
import com.miroren.twandroid.config.ServerAppConfigResponse;
import com.miroren.twandroid.config.ServerAppConfiguration;
import com.miroren.twandroid.twapi.AttachmentType;
import com.miroren.twandroid.twapi.AuthResultCode;
import com.miroren.twandroid.twapi.AuthenticateDeviceRequest;
import com.miroren.twandroid.twapi.ChangePasswordRequest;
import com.miroren.twandroid.twapi.ChangePasswordResponse;
import com.miroren.twandroid.twapi.ChangePasswordResultCode;
import com.miroren.twandroid.twapi.GetSitesForCreatingReportsNearPointRequest;
import com.miroren.twandroid.twapi.GetSitesNearPointResponse;
import com.miroren.twandroid.twapi.GetSitesResponse;
import com.miroren.twandroid.twapi.GetUserPermissionsResponse;
import com.miroren.twandroid.twapi.GlobalPermission;
import com.miroren.twandroid.twapi.LoginRequest;
import com.miroren.twandroid.twapi.LoginRequestResult;
import com.miroren.twandroid.twapi.RoutePoint;
import com.miroren.twandroid.twapi.Site;
import com.miroren.twandroid.twapi.SiteWrapper;
import com.miroren.twandroid.twapi.SubmitActivityReportRequest;
import com.miroren.twandroid.twapi.SubmitActivityReportResponse;
import com.miroren.twandroid.twapi.SubmittedActivityReport;
import com.miroren.twandroid.twapi.UploadResponse;
import com.miroren.twandroid.twapi.VerifyUnlockCodeRequest;
import com.miroren.twandroid.twapi.VerifyUnlockCodeResponse;
import com.miroren.twandroid.twapi.models.ApiError;
import com.miroren.twandroid.twapi.models.ResultCode;
import com.miroren.twandroid.twapi.models.ValidationFault;
import com.miroren.twandroid.twapi.models.auth.AuthWithPasswordResetPinRequest;
import com.miroren.twandroid.twapi.models.auth.ChangePasswordAfterResetCodeRequest;
import com.miroren.twandroid.twapi.models.auth.PasswordResetCodeRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TwServer {

    // ---- what a test sets ----

    /** The upgrade state that Auth/GetAppConfig hands out. */
    public volatile ForceNagState upgradeState = ForceNagState.NO;
    /** False: Auth/GetAppConfig answers 503, the configuration can't be fetched. */
    public volatile boolean appConfigAvailable = true;
    /** The sites a user may report for, in the server's order. */
    public final List<SiteWrapper> sites = new CopyOnWriteArrayList<>();
    /** The user's global permissions (Auth/GetDevicePermissions). */
    public final List<GlobalPermission> permissions = new CopyOnWriteArrayList<>();
    /** False: every sign-in is answered InvalidAppKey (this app version's key is no longer accepted). */
    public volatile boolean appKeyAccepted = true;
    /** The account's password; null accepts any. A wrong one is answered NotAuthenticated. */
    public volatile String password;
    /** What a sign-in with the right password answers: Success, or e.g. AuthenticatedWithExpiredPassword, LockedOut. */
    public volatile AuthResultCode signInResult = AuthResultCode.Success;
    /** What a password change with the right old password and matching new ones answers instead of changing it; null: it changes. */
    public volatile ChangePasswordResultCode passwordChangeRefusal;
    /** The unlock code that Auth/VerifyUnlockCode accepts; null accepts any. Others are Invalid. */
    public volatile String unlockCode;
    /** True: the right unlock code is answered Expired. */
    public volatile boolean unlockCodeExpired;
    /** Reports farther than this from their site (or a route with no point this near) are refused; null: no limit. */
    public volatile Double reportRadiusMeters;
    /** True: the network fails, every call's connection is dropped without an answer. */
    public volatile boolean networkDown;

    // ---- what the server keeps, for a test to read ----

    /** Every call, as "METHOD path" with the path after /V8/ (e.g. "GET Auth/GetAppConfig"). */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Each sign-in request as the app sent it (LoginRequest, AuthenticateDeviceRequest, AuthWithPasswordResetPinRequest). */
    public final List<Object> signIns = new CopyOnWriteArrayList<>();
    /** Tokens handed out by sign-ins, oldest first. */
    public final List<String> tokens = new CopyOnWriteArrayList<>();
    /** Password reset codes sent out, by user name. */
    public final Map<String, String> resetCodes = new ConcurrentHashMap<>();
    /** Uploaded attachments, in arrival order. */
    public final List<StoredAttachment> attachments = new CopyOnWriteArrayList<>();
    /** Submitted reports, in arrival order. */
    public final List<StoredReport> reports = new CopyOnWriteArrayList<>();

    public static class StoredAttachment {
        public UUID id;
        public String formName, filename, contentType;
        public byte[] bytes;
        /** Sent to Attachment/PostCommunityAttachments. */
        public boolean community;
    }

    public static class StoredReport {
        public UUID id;
        public SubmittedActivityReport report;
        /** Sent to Sar/SubmitCommunityReport. */
        public boolean community;
        public Map<Integer, UUID> personIds = new LinkedHashMap<>(), vehicleIds = new LinkedHashMap<>();
    }

    /** Adds a site that reports may be made for, and returns it. */
    public SiteWrapper addSite(String name, double latitude, double longitude) {
        SiteWrapper site = new SiteWrapper(new Site(UUID.randomUUID(), name, latitude, longitude), true, true, null);
        sites.add(site);
        return site;
    }

    /**
     * From now on, calls that need a session and carry no token or one handed out before now are
     * answered httpStatus (401, 403 or 408: what the app takes for an expired session).
     */
    public void expireSessions(int httpStatus) {
        validTokensFrom = tokens.size();
        expiredStatus = httpStatus;
    }

    private volatile int expiredStatus, validTokensFrom;

    // ---- listening ----

    private static HttpServer http;
    private static volatile TwServer current;

    /**
     * Starts listening on 127.0.0.1 at an ephemeral port, once per class loader, and returns the
     * base URL to point the app at ("http://127.0.0.1:PORT/"). The server last given serve() answers.
     */
    public static synchronized String listen() throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/V8/", exchange -> {
                TwServer server = current;
                if (server == null) reply(exchange, 503, null);
                else server.handle(exchange);
            });
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "TwServer");
                t.setDaemon(true);
                return t;
            }));
            http.start();
        }
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Makes this server the one that answers from now on. */
    public TwServer serve() {
        current = this;
        return this;
    }

    // ---- answering ----

    private static final Gson gson = new Gson();
    /** The calls the app marks "No-Authentication": they need no session. */
    private static final Set<String> OPEN = Set.of("Auth/Authenticate", "Auth/AuthenticateWithDeviceID",
            "Auth/GetAppConfig", "Auth/RequestPasswordResetCode", "Auth/VerifyUnlockCode");

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/V8/".length());
            requests.add(ex.getRequestMethod() + " " + path);
            if (networkDown) {
                ex.close();
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String json = new String(body, StandardCharsets.UTF_8);
            String token = ex.getRequestHeaders().getFirst("miroren_authtoken");
            if (expiredStatus != 0 && !OPEN.contains(path) && (token == null || tokens.indexOf(token) < validTokensFrom)) {
                reply(ex, expiredStatus, null);
                return;
            }
            switch (path) {
                case "Auth/GetAppConfig":
                    if (!appConfigAvailable) reply(ex, 503, null);
                    else reply(ex, 200, new ServerAppConfigResponse(1, new ServerAppConfiguration(upgradeState.getIntVal())));
                    break;
                case "Auth/Authenticate": {
                    LoginRequest request = gson.fromJson(json, LoginRequest.class);
                    signIns.add(request);
                    reply(ex, 200, signIn(request.getApplicationkey(), password == null || password.equals(request.getPassword()), signInResult));
                    break;
                }
                case "Auth/AuthenticateWithDeviceID": {
                    AuthenticateDeviceRequest request = gson.fromJson(json, AuthenticateDeviceRequest.class);
                    signIns.add(request);
                    reply(ex, 200, signIn(request.getApplicationKey(), true, AuthResultCode.Success));
                    break;
                }
                case "Auth/RequestPasswordResetCode": {
                    PasswordResetCodeRequest request = gson.fromJson(json, PasswordResetCodeRequest.class);
                    resetCodes.put(request.getUsername(), String.format("%06d", new Random().nextInt(1000000)));
                    reply(ex, 200, null);
                    break;
                }
                case "Auth/AuthenticateWithPasswordResetPIN": {
                    // A right code signs in once, so that the password can be changed.
                    AuthWithPasswordResetPinRequest request = gson.fromJson(json, AuthWithPasswordResetPinRequest.class);
                    signIns.add(request);
                    boolean right = request.getEditCode().equals(resetCodes.get(request.getEditUsername()));
                    if (right) resetCodes.remove(request.getEditUsername());
                    reply(ex, 200, signIn(request.getAppKey(), right, AuthResultCode.AuthenticatedOneTimeOnly));
                    break;
                }
                case "Auth/ChangePassword": {
                    ChangePasswordRequest request = gson.fromJson(json, ChangePasswordRequest.class);
                    boolean oldRight = password == null || password.equals(request.getOldPassword());
                    reply(ex, 200, new ChangePasswordResponse(!oldRight ? ChangePasswordResultCode.OldPasswordIncorrect
                            : changePassword(request.getNewPassword1(), request.getNewPassword2())));
                    break;
                }
                case "Auth/ChangePasswordAfterResetCode": {
                    ChangePasswordAfterResetCodeRequest request = gson.fromJson(json, ChangePasswordAfterResetCodeRequest.class);
                    reply(ex, 200, new ChangePasswordResponse(changePassword(request.getNewPassword1(), request.getNewPassword2())));
                    break;
                }
                case "Auth/VerifyUnlockCode": {
                    String code = gson.fromJson(json, VerifyUnlockCodeRequest.class).UnlockCode;
                    boolean right = unlockCode == null || unlockCode.equals(code);
                    reply(ex, 200, new VerifyUnlockCodeResponse(!right ? ResultCode.Invalid : unlockCodeExpired ? ResultCode.Expired : ResultCode.Success));
                    break;
                }
                case "Auth/GetDevicePermissions":
                    reply(ex, 200, new GetUserPermissionsResponse(new ArrayList<>(permissions)));
                    break;
                case "Auth/GetSitesForCreatingReports2":
                    reply(ex, 200, new GetSitesResponse(new ArrayList<>(sites)));
                    break;
                case "Auth/GetSitesForCreatingReportsNearPoint2": {
                    GetSitesForCreatingReportsNearPointRequest point = gson.fromJson(json, GetSitesForCreatingReportsNearPointRequest.class);
                    List<SiteWrapper> near = new ArrayList<>();
                    for (SiteWrapper s : sites) {
                        near.add(new SiteWrapper(s.getSite(), s.getCanCreatePii(), s.getCanEditPii(),
                                distance(point.Latitude, point.Longitude, s.getSite().getLatitude(), s.getSite().getLongitude())));
                    }
                    near.sort(Comparator.comparing(SiteWrapper::getDistanceInMeters));
                    reply(ex, 200, new GetSitesNearPointResponse(near));
                    break;
                }
                case "Sar/SubmitActivityReport":
                case "Sar/SubmitCommunityReport":
                    submitReport(ex, gson.fromJson(json, SubmitActivityReportRequest.class).Report, path.endsWith("CommunityReport"));
                    break;
                case "Attachment/PostAttachments":
                case "Attachment/PostCommunityAttachments":
                    postAttachments(ex, body, path.endsWith("CommunityAttachments"));
                    break;
                default:
                    reply(ex, 404, null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, null);
        }
    }

    /** A sign-in's answer: a new token unless it was refused. */
    private LoginRequestResult signIn(String appKey, boolean passwordRight, AuthResultCode result) {
        if (!appKeyAccepted) result = AuthResultCode.InvalidAppKey;
        else if (!passwordRight) result = AuthResultCode.NotAuthenticated;
        String token = null;
        if (result == AuthResultCode.Success || result == AuthResultCode.AuthenticatedOneTimeOnly
                || result == AuthResultCode.AuthenticatedWithExpiredPassword) {
            token = UUID.randomUUID().toString();
            tokens.add(token);
        }
        return new LoginRequestResult(result, token, null, null, null);
    }

    private ChangePasswordResultCode changePassword(String newPassword1, String newPassword2) {
        if (!newPassword1.equals(newPassword2)) return ChangePasswordResultCode.NewPasswordsDontMatch;
        if (passwordChangeRefusal != null) return passwordChangeRefusal;
        password = newPassword1;
        return ChangePasswordResultCode.Success;
    }

    private void submitReport(HttpExchange ex, SubmittedActivityReport report, boolean community) throws IOException {
        Double radius = reportRadiusMeters;
        Site site = null;
        for (SiteWrapper s : sites) if (s.getSite().getId().equals(report.SiteID)) site = s.getSite();
        if (radius != null && site != null) {
            List<RoutePoint> route = report.Route == null ? List.of() : report.Route.getPoints();
            String fault = null;
            if (!route.isEmpty()) {
                boolean anyNear = false;
                for (RoutePoint p : route) anyNear |= distance(p.getLatitude(), p.getLongitude(), site.getLatitude(), site.getLongitude()) <= radius;
                if (!anyNear) fault = "At least one point must be within " + radius.intValue() + " meters of the site.";
            } else if (distance(report.Latitude, report.Longitude, site.getLatitude(), site.getLongitude()) > radius) {
                fault = "Report location must be within " + radius.intValue() + " meters of the site.";
            }
            if (fault != null) {
                reply(ex, 400, new ApiError("ValidationException", 400, "The report is not valid.",
                        List.of(new ValidationFault("Report Location", fault, report.Latitude + "," + report.Longitude))));
                return;
            }
        }
        StoredReport stored = new StoredReport();
        stored.id = UUID.randomUUID();
        stored.report = report;
        stored.community = community;
        for (int i = 0; report.Persons != null && i < report.Persons.size(); i++) stored.personIds.put(i, UUID.randomUUID());
        for (int i = 0; report.Vehicles != null && i < report.Vehicles.size(); i++) stored.vehicleIds.put(i, UUID.randomUUID());
        reports.add(stored);
        reply(ex, 200, new SubmitActivityReportResponse(stored.id, stored.personIds, stored.vehicleIds));
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?i)content-type: *([^\r\n]+)");

    /** Stores each file of the multipart body; the answer maps each form field name to its upload. */
    private void postAttachments(HttpExchange ex, byte[] body, boolean community) throws IOException {
        Matcher b = BOUNDARY.matcher(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!b.find()) {
            reply(ex, 400, null);
            return;
        }
        byte[] boundary = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, UploadResponse> answer = new LinkedHashMap<>();
        int at = indexOf(body, boundary, 0);
        while (at >= 0 && body[at + boundary.length] != '-') {
            int headersStart = at + boundary.length + 2;
            int dataStart = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart) + 4;
            int next = indexOf(body, boundary, dataStart);
            String headers = new String(body, headersStart, dataStart - 4 - headersStart, StandardCharsets.ISO_8859_1);
            StoredAttachment a = new StoredAttachment();
            a.id = UUID.randomUUID();
            a.formName = group(NAME, headers);
            a.filename = group(FILENAME, headers);
            a.contentType = group(TYPE, headers);
            a.bytes = Arrays.copyOfRange(body, dataStart, next - 2);
            a.community = community;
            attachments.add(a);

            UploadResponse upload = new UploadResponse();
            upload.AttachmentID = a.id;
            upload.Filename = a.filename;
            upload.Mimetype = a.contentType;
            upload.StatusCode = 200;
            String type = a.contentType == null ? "" : a.contentType;
            upload.AttachmentType = type.startsWith("image/") ? AttachmentType.Image : type.startsWith("video/") ? AttachmentType.Video
                    : type.startsWith("audio/") ? AttachmentType.Audio : AttachmentType.Other;
            answer.put(a.formName, upload);
            at = next;
        }
        reply(ex, 200, answer);
    }

    private static String group(Pattern p, String s) {
        Matcher m = p.matcher(s);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Great-circle distance in meters between two points. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
    }

    private static void reply(HttpExchange ex, int status, Object answer) throws IOException {
        byte[] out = (answer == null ? "" : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
