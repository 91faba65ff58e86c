/*
 * Reads the device's build identifiers and asks a remote firmware-info endpoint whether a newer
 * build exists, then measures and downloads that build. Every remote lookup goes through httpGet,
 * which returns the trimmed body text or null. Callers treat null and the text "0" alike, as no
 * answer. Versions are compared by removing the dots and comparing the remaining digits as longs.
 */
package net.welvitro.miupdater.logic;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class SysInfo {
    private static final String TAG = "MiUpdater/SysInfo";

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    public static String getLatestVersion() {
        // The device code goes into the query, so each device gets its own answer.
        String url = String.format("http://updates.example/fw_info.php?mode=version&device=%s", getDevice());
        return httpGet(url);
    }

    public static String getLatestFwDate(String version) {
        String url = String.format("http://updates.example/fw_info.php?mode=date&device=%s&version=%s",
                getDevice(),
                version);
        String result = httpGet(url);
        // A failed request or a reply of "0" gives null. Otherwise only the text before the first
        // space is kept, so "abc def" becomes "abc".
        if ((result != null) && !(result.equals("0"))) { result = result.split(" ")[0]; } else { result = null; }
        return result;
    }

    public static String getLatestFwUrl() {
        String url = String.format("http://updates.example/fw_info.php?mode=url&device=%s", getDevice());
        return httpGet(url);
    }

    /**
     * Returns true only when the server reports a latest version that is neither null nor "0".
     * This is the same test that updateAvailable applies first.
     */
    public static boolean isOfficial() {
        String latestVersion = getLatestVersion();
        if (latestVersion == null || latestVersion.equals("0")) {
            return false;
        }

        return true;
    }

    public static boolean updateAvailable(boolean ignoreCurrentVersion) {
        String latestVersion = getLatestVersion();
        if (latestVersion == null || latestVersion.equals("0")) {
            return false;
        }

        long latestVersionLong, currentVersionLong;
        try {
            // Dots are removed before parsing, so "3.5.24" becomes 3524, and the installed build
            // is converted the same way. Any other non-digit character makes parsing fail, and the
            // method then answers false.
            latestVersionLong =  Long.parseLong(latestVersion.replace(".", ""));
            currentVersionLong = Long.parseLong(getVersion().replace(".", ""));
        } catch (NumberFormatException e) {
            Log.e(TAG, "Version is not a number: " + e.toString());
            return false;
        }

        // With ignoreCurrentVersion set, an equal version also counts, so 3524 against 3524 gives
        // true. Otherwise only a strictly larger number does.
        if ((latestVersionLong > currentVersionLong) || (ignoreCurrentVersion && latestVersionLong == currentVersionLong)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Every exception is caught and logged, so callers only ever get trimmed body text or null.
     * They also get null when the response has no entity.
     */
    public static String httpGet(String url) {
        String result = null;
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);

            HttpResponse responseGet = httpClient.execute(httpGet);
            HttpEntity resEntityGet = responseGet.getEntity();
            if (resEntityGet != null) {
                result = EntityUtils.toString(resEntityGet).trim();
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to exec HTTP request: " + e.toString());
        }
        return result;
    }

    public static int getFirmwareSize(String fwUrl) {
        int sizeInMb = 0;
        try {
            URL url = new URL(fwUrl);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            // Integer division truncates: 15,728,639 bytes gives 14. An unknown length of -1 gives
            // 0, as does any error caught below.
            sizeInMb = urlConnection.getContentLength() / (1024 * 1024);
            urlConnection.getInputStream().close();
        } catch (MalformedURLException e) {
            // size stays 0
        } catch (IOException e) {
            // size stays 0
        }

        return sizeInMb;
    }

    public static boolean downloadFile(String fwUrl) {
        try {
            URL url = new URL(fwUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);

            urlConnection.connect();

            // The download always goes to update.zip at the root of external storage. Opening the
            // stream without append overwrites an earlier file of that name.
            File SDCardRoot = Environment.getExternalStorageDirectory();
            File file = new File(SDCardRoot, "update.zip");

            FileOutputStream fileOutput = new FileOutputStream(file);

            InputStream inputStream = urlConnection.getInputStream();

            byte[] buffer = new byte[1024];
            int bufferLength = 0;

            // Copies in 1 KiB chunks until read returns -1 at the end of the stream.
            while ((bufferLength = inputStream.read(buffer)) > 0 ) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            fileOutput.close();
            return true;
        } catch (MalformedURLException e) {
            Log.e(TAG, "URL malformed: " + e.toString());
        } catch (IOException e) {
            Log.e(TAG, "Failed to download the file: " + e.toString());
        }
        return false;
    }

}
