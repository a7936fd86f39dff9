/*
 * Fetches a small update-info document over HTTP and decides whether it names a newer version than
 * the installed one. Both checkForUpdate overloads enqueue the same asynchronous GET on a shared
 * OkHttp client. They parse the body in the background callback: a JSON object with a root url or
 * downloadUrl and a version in elements[0] or at the root, or else the whole body as a bare
 * version string. Only the numeric dotted core of each version is compared. One overload shows a
 * dialog itself, with an optional up-to-date confirmation, and the other hands every outcome to an
 * UpdateCallback; UI work goes through runOnUiThread because OkHttp callbacks run off the main
 * thread.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import py.com.emprendimientos_cieloazul.pedidos_totem.App;
import py.com.emprendimientos_cieloazul.pedidos_totem.R;

public class UpdateChecker {

    /**
     * Each method is posted to the UI thread by the callback overload. Only onUpdateAvailable must
     * be implemented, and its downloadUrl is null when the document named none.
     */
    public interface UpdateCallback {
        void onUpdateAvailable(String remoteVersion, String installedVersion, String downloadUrl);

        default void onUpToDate(String installedVersion) { /* no-op */ }

        default void onError(Exception e) { /* no-op */ }
    }

    /**
     * One client serves every check, so all requests share its connection pool and dispatcher
     * threads instead of building a client per call.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final String TAG = "UpdateChecker";

    /**
     * A null activity or empty URL returns before any request is made. Network failures and bad
     * HTTP statuses are only logged, and a body with no version ends the check silently, so the
     * user sees a dialog only for a newer version or, when showUpToDateMessage is true, for an
     * up-to-date result.
     */
    public static void checkForUpdate(final Activity activity, final String updateInfoUrl, final boolean showUpToDateMessage) {
        if (activity == null) return;
        if (TextUtils.isEmpty(updateInfoUrl)) return;

        Request request = new Request.Builder().url(updateInfoUrl).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "Failed to check update: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    Log.w(TAG, "Update check HTTP status: " + response.code());
                    // This path never reads the body, so the response is closed here; the success
                    // path calls string(), which reads the body to the end and closes it.
                    response.close();
                    return;
                }
                String body = response.body().string();
                String remoteVersion = null;
                String downloadUrl = null;
                try {
                    // A root url wins over downloadUrl, and either one wins over
                    // elements[0].outputFile, which is read only when both are absent or empty.
                    JSONObject obj = new JSONObject(body);
                    // Buscar url o downloadUrl en el root
                    downloadUrl = obj.optString("url", obj.optString("downloadUrl", null));
                    
                    // Intentar leer elements[0].versionName y elements[0].outputFile si existe
                    if (obj.has("elements")) {
                        JSONArray elements = obj.optJSONArray("elements");
                        if (elements != null && elements.length() > 0) {
                            JSONObject element = elements.optJSONObject(0);
                            if (element != null) {
                                // A versionName in the first element takes priority; the root
                                // versionName or version fields are read only when it is missing
                                // or empty.
                                String versionName = element.optString("versionName", null);
                                if (!TextUtils.isEmpty(versionName)) {
                                    remoteVersion = versionName;
                                }
                                
                                // Si no se encontró URL en el root, intentar construirla desde outputFile
                                if (TextUtils.isEmpty(downloadUrl)) {
                                    String outputFile = element.optString("outputFile", null);
                                    if (!TextUtils.isEmpty(outputFile)) {
                                        // Resolver outputFile relativo a la URL del JSON consultado
                                        HttpUrl baseUrl = response.request().url();
                                        // The outputFile is resolved against the URL that was
                                        // requested: app.apk under .../updates/info.json gives
                                        // .../updates/app.apk, and an absolute URL is kept as it
                                        // is. resolve returns null for text it cannot form into a
                                        // URL, which leaves downloadUrl empty.
                                        HttpUrl resolved = baseUrl.resolve(outputFile);
                                        if (resolved != null) {
                                            downloadUrl = resolved.toString();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    
                    // Si no se encontró versionName en elements, buscar en campos comunes
                    if (TextUtils.isEmpty(remoteVersion)) {
                        remoteVersion = obj.optString("versionName", obj.optString("version", null));
                    }
                } catch (Exception e) {
                    // No fue JSON, tratar todo como versión simple
                    remoteVersion = body != null ? body.trim() : null;
                }
                // A body that is not a JSON object, such as a plain "1.5.2" line or a JSON array,
                // is used whole as the version after trimming, and an empty body ends the check
                // here with nothing shown.
                if (TextUtils.isEmpty(remoteVersion)) {
                    return;
                }

                // Both sides are cut to their dotted digits before comparing, while the dialog
                // still shows the full strings: remote "v1.3.0-beta" against installed "1.2.9"
                // compares 1.3.0 with 1.2.9 and counts as newer.
                String installed = getInstalledVersion(activity);
                String remoteCore = extractVersionCore(remoteVersion);
                String installedCore = extractVersionCore(installed);
                boolean isNewer = isNewer(remoteCore, installedCore);

                if (isNewer) {
                    final String fRemote = remoteVersion;
                    final String fDownloadUrl = downloadUrl;
                    // remoteVersion is reassigned above, so the lambda needs these final copies;
                    // the dialog itself is built on the UI thread.
                    activity.runOnUiThread(() -> showUpdateDialog(activity, fRemote, installed, fDownloadUrl));
                } else {
                    if (showUpToDateMessage) {
                        activity.runOnUiThread(() -> App.getDialog(activity)
                                .setMessage(activity.getString(R.string.up_to_date_message))
                                .setPositiveButton(android.R.string.ok, (d, w) -> d.dismiss())
                                .show());
                    }
                }
            }
        });
    }

    /**
     * Sends the same request and parses the same way as the dialog overload, but reports every
     * outcome. A transport failure goes to onError with its exception, and a non-2xx status or
     * missing body with an IOException naming the status. A missing version gives an
     * IllegalStateException, and a finished comparison ends in onUpdateAvailable or onUpToDate.
     * With a null callback the request still runs but nothing is reported.
     */
    public static void checkForUpdate(final Activity activity, final String updateInfoUrl, final UpdateCallback callback) {
        if (activity == null) return;
        if (TextUtils.isEmpty(updateInfoUrl)) return;

        Request request = new Request.Builder().url(updateInfoUrl).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "Failed to check update: " + e.getMessage());
                if (callback != null) {
                    activity.runOnUiThread(() -> callback.onError(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    if (callback != null) {
                        activity.runOnUiThread(() -> callback.onError(new IOException("HTTP " + response.code())));
                    }
                    response.close();
                    return;
                }
                String body = response.body().string();
                String remoteVersion = null;
                String downloadUrl = null;
                try {
                    JSONObject obj = new JSONObject(body);
                    // Buscar url o downloadUrl en el root
                    downloadUrl = obj.optString("url", obj.optString("downloadUrl", null));
                    
                    // Intentar leer elements[0].versionName y elements[0].outputFile si existe
                    if (obj.has("elements")) {
                        JSONArray elements = obj.optJSONArray("elements");
                        if (elements != null && elements.length() > 0) {
                            JSONObject element = elements.optJSONObject(0);
                            if (element != null) {
                                String versionName = element.optString("versionName", null);
                                if (!TextUtils.isEmpty(versionName)) {
                                    remoteVersion = versionName;
                                }
                                
                                // Si no se encontró URL en el root, intentar construirla desde outputFile
                                if (TextUtils.isEmpty(downloadUrl)) {
                                    String outputFile = element.optString("outputFile", null);
                                    if (!TextUtils.isEmpty(outputFile)) {
                                        // Resolver outputFile relativo a la URL del JSON consultado
                                        HttpUrl baseUrl = response.request().url();
                                        HttpUrl resolved = baseUrl.resolve(outputFile);
                                        if (resolved != null) {
                                            downloadUrl = resolved.toString();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    
                    // Si no se encontró versionName en elements, buscar en campos comunes
                    if (TextUtils.isEmpty(remoteVersion)) {
                        remoteVersion = obj.optString("versionName", obj.optString("version", null));
                    }
                } catch (Exception e) {
                    remoteVersion = body != null ? body.trim() : null;
                }
                if (TextUtils.isEmpty(remoteVersion)) {
                    if (callback != null) {
                        activity.runOnUiThread(() -> callback.onError(new IllegalStateException("No remote version")));
                    }
                    return;
                }

                String installed = getInstalledVersion(activity);
                String remoteCore = extractVersionCore(remoteVersion);
                String installedCore = extractVersionCore(installed);
                boolean isNewer = isNewer(remoteCore, installedCore);

                if (callback != null) {
                    if (isNewer) {
                        final String fRemote = remoteVersion;
                        final String fDownloadUrl = downloadUrl;
                        activity.runOnUiThread(() -> callback.onUpdateAvailable(fRemote, installed, fDownloadUrl));
                    } else {
                        activity.runOnUiThread(() -> callback.onUpToDate(installed));
                    }
                }
            }
        });
    }

    // ---------- Helpers de versión ----------
    private static String getInstalledVersion(Context context) {
        return App.getInstalledVersionName(context);
    }

    /**
     * Takes the first run of digits joined by dots, so "v2.10.3 (45)" gives "2.10.3". A null
     * version becomes "0", and text with no digits comes back unchanged, which parse later turns
     * into zeros; an empty installed version therefore stays empty and makes isNewer return true.
     */
    private static String extractVersionCore(String version) {
        if (version == null) return "0";
        Matcher m = Pattern.compile("\\d+(?:\\.\\d+)*").matcher(version);
        if (m.find()) return m.group();
        return version;
    }

    /**
     * Compares component by component as integers and pads the shorter list with zeros: "1.10"
     * against "1.9" is newer because 10 > 9, while "1.2" against "1.2.0" is equal and returns
     * false. An empty remote is never newer, and an empty installed version makes any non-empty
     * remote newer.
     */
    private static boolean isNewer(String remote, String installed) {
        if (TextUtils.isEmpty(remote)) return false;
        if (TextUtils.isEmpty(installed)) return true;
        List<Integer> r = parse(remote);
        List<Integer> i = parse(installed);
        int max = Math.max(r.size(), i.size());
        for (int idx = 0; idx < max; idx++) {
            int rv = idx < r.size() ? r.get(idx) : 0;
            int iv = idx < i.size() ? i.get(idx) : 0;
            if (rv != iv) return rv > iv;
        }
        return false;
    }

    /**
     * Splits on literal dots, and any part that is not a plain int, including an empty part or one
     * beyond int range, counts as 0, so "1.x.3" gives [1, 0, 3].
     */
    private static List<Integer> parse(String v) {
        List<Integer> list = new ArrayList<>();
        for (String part : v.split("\\.")) {
            try {
                list.add(Integer.parseInt(part));
            } catch (Exception e) {
                list.add(0);
            }
        }
        return list;
    }

    // ---------- UI del diálogo ----------
    private static void showUpdateDialog(Activity activity, String remoteVersionDisplay, String installedVersionDisplay, String downloadUrl) {
        // The message shows the full remote and installed strings, not the numeric cores, and with
        // no download URL the update button only dismisses the dialog.
        AlertDialog.Builder dlg = App.getDialog(activity)
                .setTitle(R.string.update_available_title)
                .setMessage(activity.getString(R.string.update_available_message, remoteVersionDisplay, installedVersionDisplay))
                .setNegativeButton(R.string.update_later, (d, w) -> d.dismiss())
                .setPositiveButton(R.string.update_now, (d, w) -> {
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        openUrl(activity, downloadUrl);
                    } else {
                        d.dismiss();
                    }
                });
        dlg.show();
    }

    /**
     * Hands the URL to whatever activity handles ACTION_VIEW; when none exists, the failure is
     * only logged and the user sees no message.
     */
    private static void openUrl(Activity activity, String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No activity to handle URL: " + url);
        }
    }
}
