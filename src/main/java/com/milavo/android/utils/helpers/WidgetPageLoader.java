/*
 * Loads an HTML widget page from the current activity's assets, chosen by a widget type number,
 * and fills in a match id. loadWidget maps the type to an asset folder through widgetName, opens
 * the file into the inputStream field, reads it with readStream and then closes it. readStream
 * therefore needs inputStream to be set first. Both html and inputStream are instance fields that
 * each call overwrites.
 */
package com.milavo.android.utils.helpers;

import com.milavo.android.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

public class WidgetPageLoader {
    public String html = "";
    public InputStream inputStream;

    @Inject
    public WidgetPageLoader() {

    }


    /**
     * Returns null for a widgetType outside 0 to 6 or an asset that cannot be opened. Otherwise it returns the asset HTML with every
     * ##MATCHID## replaced, e.g. 1234 gives "1234".
     */
    public String loadWidget(int matchId, int widgetType) {
        // Cleared first so a failed load does not leave the previous page in html.
        html = "";
        String fileName = "";

        if (!widgetName(widgetType).isEmpty()) {
            fileName = "widgets/" + widgetName(widgetType) + "/widget.html";
        }

        if (fileName.isEmpty()) {
            return null;
        }

        try {
            // Needs a current activity from MyApplication to reach the assets. On an IOException
            // the stream is cleared and null is returned.
            inputStream = MyApplication.Companion.getCurrentActivity().getAssets().open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
            inputStream = null;
            return null;
        }

        // A read error stops reading early, and the text read so far is used.
        html = readStream();
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        html = html.replace("##MATCHID##", "" + matchId);
        return html;
    }

    /**
     * Reads the whole stream as UTF-8 in chunks of up to 1024 chars. A 2,500-char file is read as
     * 1024, 1024 and 452 chars, and then the end-of-stream result stops the loop.
     */
    public final String readStream() {
        Reader r = new BufferedReader(new InputStreamReader(inputStream,
                StandardCharsets.UTF_8));
        char[] arr = new char[1024];
        StringBuilder buf = new StringBuilder();
        int numChars;
        while (true) {
            try {
                if (!((numChars = r.read(arr, 0, arr.length)) > 0)) break;
                buf.append(arr, 0, numChars);
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
        return buf.toString();
    }

    /**
     * Maps types 0 to 6 to asset folder names; any other value gives an empty string, which makes
     * loadWidget return null.
     */
    public final String widgetName(int widgetType) {
        switch (widgetType) {
            case 0:
                return "lmt";
            case 1:
                return "matchcommentary";
            case 2:
                return "scoreboard";
            case 3:
                return "statistics";
            case 4:
                return "livescores";
            case 5:
                return "livestream";
            case 6:
                return "prestatics";
            default: {
                return "";
            }
        }
    }


}
